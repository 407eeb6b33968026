/*
 * First-run guide: a ViewPager of full-screen images, one child fragment per entry in guideImages,
 * with a dot indicator that gives way to a start button on the last page. When the guide runs
 * inside MainActivity, tapping start on Android M and later may first ask for the draw-over-apps
 * permission. Either way the guide is marked complete in AppSettings and the fragment removes
 * itself with an animation. In any other activity, start simply triggers back navigation.
 */
package com.selrilix.anyenglish.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;

import app.util.AppUtils;
import app.databinding.FragmentGuideBinding;
import app.databinding.FragmentPagerGuideImageBinding;
import app.dictionary.promo.AppSettings;
import app.ui.PageIndicator;
import app.settings.BaseBindingFragment;

@SuppressWarnings("unused")
public class GuideFragment
		extends BaseBindingFragment<FragmentGuideBinding> {


	private static final String ARG_GUIDE_IMAGE = "guide_image";

	private static final String TAG = GuideFragment.class.getSimpleName();

	/**
	 * Pages appear in array order, which is not the numeric order of the names. The array's length
	 * drives the page count, the indicator's dot count and the offscreen limit.
	 */
	private static int[] guideImages = new int[] {
			R.drawable.guide_contents_01,
			R.drawable.guide_contents_02,
			R.drawable.guide_contents_03,
			R.drawable.guide_contents_04,
			R.drawable.guide_contents_05,
			R.drawable.guide_contents_07,
			R.drawable.guide_contents_08,
			R.drawable.guide_contents_06,
	};

	private GuidePagerAdapter pagerAdapter;

	public GuideFragment() {

	}

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater,
	                                  @Nullable ViewGroup container,
	                                  @Nullable Bundle savedInstanceState) {
		return inflateBinding(inflater, R.layout.fragment_guide, container);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FragmentManager childFragmentManager = getChildFragmentManager();
		pagerAdapter = new GuidePagerAdapter(childFragmentManager);
		// A limit equal to the page count keeps every guide page alive once created, so swiping
		// back does not rebuild one.
		binding.viewPager.setOffscreenPageLimit(guideImages.length);
		binding.viewPager.setAdapter(pagerAdapter);

		PageIndicator pb =
				new PageIndicator(getContext(),
						binding.indicatorLayout,
						binding.viewPager,
						R.drawable.circle_indicator);
		// The indicator's dot count must match the adapter's count, so both come from
		// guideImages.length.
		pb.setCount(guideImages.length);
		pb.setMarginResId(R.dimen.space_8dp);
		pb.refresh();

		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// only the last page shows the start button instead of the indicator
				binding.startLayout.setVisibility(position == pagerAdapter.getCount() - 1
						? View.VISIBLE : View.GONE);
				// INVISIBLE rather than GONE keeps the indicator's space reserved on the last
				// page.
				binding.indicatorLayout.setVisibility(position == pagerAdapter.getCount() - 1
						? View.INVISIBLE : View.VISIBLE);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		binding.startLayout.setOnClickListener(this::onNextClicked);

	}

	private void onNextClicked(View v) {

		final Activity activity = getActivity();
		if (activity != null) {
			if (activity instanceof MainActivity) {
				// ask for the overlay permission before closing the guide
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
						!Settings.canDrawOverlays(getContext())) {
					// The activity captured here is the one already known to be a MainActivity,
					// which lets onOverlayPermissionResult cast it.
					AppUtils.showOverlayPermissionDialog(getActivity(),
							(dialog, which) -> onOverlayPermissionResult(activity, dialog, which));
				} else {
					AppSettings.getInstance(getContext()).setGuideComplete(true);
					((MainActivity) activity).getSupportFragmentManager().beginTransaction()
							.setCustomAnimations(R.anim.anim_guide_complete, R.anim.anim_guide_complete)
							.remove(this)
							.commit();
				}
			} else {
				// Outside MainActivity the guide is closed through the host's back handling
				// instead of being removed here.
				getActivity().onBackPressed();
			}
		}
	}

	/**
	 * The guide is completed and removed whichever button was pressed; only the follow-up step
	 * differs.
	 */
	private void onOverlayPermissionResult(Activity activity, DialogInterface dialog, int which) {
		AppSettings.getInstance(getContext()).setGuideComplete(true);
		((MainActivity) activity).getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.anim_guide_complete, R.anim.anim_guide_complete)
				.remove(this)
				.commit();
		// commit only schedules the removal, so getContext and getActivity still return the host
		// on the lines below.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The package: URI opens the overlay settings page for this app; MainActivity receives
			// the outcome under REQUEST_OVERLAY_PERMISSION.
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse(new StringBuilder("package:")
							.append(getContext().getPackageName())
							.toString()));
			getActivity().startActivityForResult(intent, MainActivity.REQUEST_OVERLAY_PERMISSION);
		} else {
			// Declining the dialog turns clipboard translation off in AppSettings.
			AppSettings.getInstance(getContext()).setClipboardTranslation(false, true);
		}
	}


	public static class GuidePagerAdapter
			extends FragmentPagerAdapter {

		private static final String TAG = GuidePagerAdapter.class.getSimpleName();


		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Reads the outer static array, so this adapter needs no reference to the fragment.
			return guideImages.length;
		}

		@Override
		public Fragment getItem(int position) {
			return GuideImageFragment.newInstance(guideImages[position], position == getCount() - 1);
		}

	}


	public static class GuideImageFragment
			extends BaseBindingFragment<FragmentPagerGuideImageBinding> {


		private static final String TAG = GuideImageFragment.class.getSimpleName();


		public static GuideImageFragment newInstance(int resId,
		                                             boolean isLast) {
			GuideImageFragment fragment = new GuideImageFragment();
			Bundle args = new Bundle();
			// The image id travels in the fragment's arguments, so a page the FragmentManager
			// restores still knows its image.
			args.putInt(ARG_GUIDE_IMAGE, resId);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public @Nullable View onCreateView(LayoutInflater inflater,
		                                  @Nullable ViewGroup container,
		                                  @Nullable Bundle savedInstanceState) {
			return inflateBinding(inflater, R.layout.fragment_pager_guide_image, container);
		}

		@Override
		public void onActivityCreated(@Nullable Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// getArguments is non-null only for pages made through newInstance, which is how the
			// adapter creates them.
			binding.guideImage.setImageResource(getArguments().getInt(ARG_GUIDE_IMAGE));
		}

	}

}
