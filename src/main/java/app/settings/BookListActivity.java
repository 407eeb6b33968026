/*
 * Hosts the book list over a banner that follows the user's tier; pause, resume and destroy are
 * forwarded to whichever banner is current.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.USER;

import com.awesome.admanager.AdManager;

import app.databinding.ActivityBookListBinding;
import app.dictionary.promo.AppSettings;
import app.ui.BindingActivity;
import app.viewmodel.AdBannerViewModel;

/**
 * The book list (activity_book_list), opened from the vocabulary screen's toolbar: BookListFragment
 * with the books, then WordListFragment with a book's words, over a banner for non-premium users.
 */
public class BookListActivity extends BindingActivity<ActivityBookListBinding> {
    private AdManager bannerAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding(R.layout.activity_book_list);
        // Only on a fresh start: after recreation the fragment manager restores the list fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new BookListFragment()).commit();
        }
        AppSettings.getInstance(this).getUserLive().observe(this, user -> {
            // Each user change tears the old banner down first, so the container holds at most one
            // banner, and premium users get none.
            if (bannerAd != null) bannerAd.destroy();
            bannerAd = null;
            binding.bannerContainer.removeAllViews();
            if (user != USER.PREMIUM) {
                bannerAd = ViewModelProviders.of(this).get(AdBannerViewModel.class).loadAdInto(this, binding.bannerContainer, true);
            }
        });
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity does and resumes only after it, matching the order
        // of the super calls.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }
}
