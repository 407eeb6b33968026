/*
 * Main dictionary screen: a toolbar around a child DictionaryFragment that comes from the layout.
 * It must live in a MainActivity, whose methods it calls for navigation and lock screen state. It
 * also records in AppSettings which screen is current and when it was last paused.
 */
package app.settings;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DictionaryFragmentBinding;
import app.databinding.FragmentMainDictionaryBinding;
import app.dictionary.promo.AppSettings;
import app.util.AppUtils;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.SettingsActivity;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

public class MainDictionaryFragment extends BaseBindingFragment<FragmentMainDictionaryBinding> {
    private static final String TAG = MainDictionaryFragment.class.getSimpleName();

    /**
     * This and onBackButtonClick both go back by asking MainActivity to show its main fragment;
     * with any other host activity the cast throws.
     */
    public void onSettingsClick(View view) {
        ((MainActivity)getActivity()).showMainFragment();
    }

    private void openSettings(View view) {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    private void onBackButtonClick(View view) {
        ((MainActivity)getActivity()).showMainFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.toolBar.chapter.setVisibility(View.GONE);
        binding.toolBar.title.setText(R.string.dictionary_title);
        // The icon is resolved from a theme attribute, so it follows the current theme.
        binding.toolBar.icon.setImageResource(AppUtils.getThemeResourceId(getContext(), R.attr.appDrawableToolbarDictionary));
        binding.toolBar.buttonSettings.setOnClickListener(this::openSettings);
        binding.toolBar.center.setOnClickListener(new MainActivityOpenListenerTwo(this));

        // The child must already be in R.id.fragment at this point: it is looked up, not created,
        // and its binding is read directly to make its container visible.
        DictionaryFragment definitionFragment = (DictionaryFragment) getChildFragmentManager().findFragmentById(R.id.fragment);

        DictionaryFragmentBinding binding1 = ((DictionaryFragmentBinding) definitionFragment.binding);
        binding1.container.setVisibility(View.VISIBLE);
        // Stores this fragment's class as the current screen.
        AppSettings.getInstance(getContext()).setCurrentScreen(getClass());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_dictionary, parent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the pause moment in milliseconds since the epoch.
        AppSettings.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onStart() {
        // Every start turns MainActivity's lock screen mode off.
        super.onStart();
        ((MainActivity)getActivity()).setLockScreenOn(false);
    }
}
