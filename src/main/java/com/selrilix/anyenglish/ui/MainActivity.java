/*
 * Sets up the app's main screen once the phone-state permission is granted, through either
 * onCreate or onRequestPermissionsResult into setupContent. setupContent prepares the device
 * manager, starts watching the user type, and routes the launch intent through handleIntent, which
 * picks the start fragment and decides how the splash overlay goes away. The user type then drives
 * updateBannerForUser, which keeps the top banner in step using the adShown and adVariant flags.
 * Back presses move in order through nested back stacks, the finish popup, and finishing. Both ad
 * managers are paused, resumed and destroyed along with the activity.
 */
package com.selrilix.anyenglish.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.awesome.admanager.AdManager;
import app.util.WordsLog;
import com.selrilix.anyenglish.R;
import app.util.AppUtils;
import com.selrilix.anyenglish.data.DeviceManager;
import app.dictionary.promo.AppSettings;
import app.databinding.MainActivityBinding;
import com.selrilix.anyenglish.model.USER;
import app.settings.MainDictionaryFragment;
import app.settings.BaseBindingFragment;
import app.settings.VocabularyFragment;
import com.selrilix.anyenglish.ui.fragment.GuideFragment;
import app.settings.TranslateFragment;
import app.settings.MainMenuFragment;
import app.viewmodel.AdBannerViewModel;
import app.viewmodel.AdViewModel;

import app.ui.BindingActivity;
import app.ui.CloseMainListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the main fragment area, the splash logo overlay and the finish popup with its footer ad.
 * It can also be shown over the lock screen. All setup is deferred until the phone-state permission
 * is granted (onCreate or onRequestPermissionsResult).
 */
public class MainActivity extends BindingActivity<MainActivityBinding> {
    public static final String LOCK_SCREEN_ON_KEY = "lock_screen_on";
    public static final String START_SCREEN_KEY = "start_screen";
    /**
     * Values for START_SCREEN_KEY and the stored start screen. Any other value falls back to the
     * vocabulary screen.
     */
    public static final int START_SCREEN_VOCABULARY = 0;
    public static final int START_SCREEN_TRANSLATOR = 1;
    public static final int START_SCREEN_DICTIONARY = 2;
    public static final int REQUEST_OVERLAY_PERMISSION = 1001;
    public static final int REQUEST_PHONE_STATE_PERMISSION = 1002;
    private static final String TAG = MainActivity.class.getSimpleName();
    private boolean lockScreenOn;
    private AdManager bannerAd;
    private AdViewModel adViewModel;
    private AdManager footerAd;
    /**
     * True while the top banner is meant to be visible; updateBannerForUser reads it to avoid
     * reloading an ad that is already showing.
     */
    public boolean adShown;
    /**
     * The loadAdOnStart value the current banner was loaded with; a change forces the banner to be
     * cleared and loaded again.
     */
    public boolean adVariant;




    public void onCloseClick(View view) {
        finish();
    }

    /**
     * A theme-change intent opens settings and reuses the stored current screen with no fade; any
     * other intent fades the logo. The lock-screen extra hides the logo at once and sets the
     * window flag before the fragment is shown, because showFragment reads that flag.
     */
    private void handleIntent(Intent intent) {
        WordsLog.debug(TAG, "handleIntent() " + intent);
        Class screenClass = null;
        if (isThemeChanged(intent)) {
            openSettings(intent);
            screenClass = AppSettings.getInstance(this).getCurrentScreen();
            hideLogo();
        } else {
            fadeOutLogo();
        }
        boolean lockScreenOn = intent.getBooleanExtra(LOCK_SCREEN_ON_KEY, false);
        if (lockScreenOn) hideLogo();
        setLockScreenOn(lockScreenOn);
        // Reached when the theme did not change, or when no current screen is stored.
        if (screenClass == null) {
            screenClass = resolveStartScreen();
        }
        // newInstance needs a public no-argument constructor; if it or the commit fails, the trace
        // is printed and no fragment is shown.
        try {
            Fragment fragment = (Fragment) screenClass.newInstance();
            // All intent extras, possibly null, become the fragment's arguments.
            fragment.setArguments(intent.getExtras());
            showFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    private void hideBanner() {
        binding.finishPopup.getRoot().setVisibility(View.GONE);
    }


    private void initAdSdk() {
        DeviceManager.getInstance().init(getApplicationContext());
    }

    private void startUserObservation() {
        observeUser(false);
    }

    /**
     * Premium status is checked only once, here, so the footer ad is created only if the user is
     * not premium at setup time.
     */
    private void setupListeners() {
        binding.finishPopup.cancel.setOnClickListener(view -> hideBanner());
        binding.finishPopup.done.setOnClickListener(new CloseMainListener(this));
        if (!AppSettings.getInstance(this).isPremium()) {
            footerAd = createBannerAd();
        }
    }

    private AdManager createBannerAd() {
        return adViewModel.loadBanner(MainActivity.this,binding.finishPopup.nativeAdContainer);
    }



    private boolean isBannerVisible() {
        return binding.finishPopup.getRoot().getVisibility() == View.VISIBLE;
    }

    private void onHideBannerClick(View view) {
        hideBanner();
    }

    private void onExitClick(View view) {
        finish();
    }

    /**
     * Waits one second, fades out over one second, and then sets the view to GONE so the faded
     * overlay leaves the layout.
     */
    private void fadeOutLogo() {
        binding.splash.animate()
                .setStartDelay(TimeUnit.SECONDS.toMillis(1))
                .alpha(0).setDuration(TimeUnit.SECONDS.toMillis(1))
                .withEndAction(() -> hideLogo())
                .start();
    }

    private void hideLogo() {
        binding.splash.setVisibility(View.GONE);
    }

    /**
     * PREMIUM hides the banner; BEGINNER and NORMAL show it.
     */
    private void applyUserType(boolean loadAdOnStart, USER user) {
        switch (user) {
            case PREMIUM:
                updateBannerForUser(false, loadAdOnStart);
                break;

            case BEGINNER:
            case NORMAL:
                updateBannerForUser(true, loadAdOnStart);
                break;
        }
    }



    /**
     * Shared entry point for both permission-granted paths.
     */
    public static void initializeApp(MainActivity activity) {
        activity.setupContent();
    }

    private void setupContent() {
        initAdSdk();
        // The observer loads banners through AdBannerViewModel, so it does not depend on
        // adViewModel, which is assigned later.
        startUserObservation();
        handleIntent(getIntent());
        if (!AppSettings.getInstance(this).isGuideComplete()) {
            // guide not seen yet
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_full, new GuideFragment()).commit();
        }
        // Must run before setupListeners, because createBannerAd uses adViewModel.
        adViewModel = ViewModelProviders.of(this).get(AdViewModel.class);
        setupListeners();
    }

    private void showBanner() {
        binding.finishPopup.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Example: with adVariant false and adShown false, calling (true, false) loads a banner and
     * sets adShown true. A second (true, false) call reloads nothing. A call of (true, true) then
     * clears the container, resets adShown and loads again with the new variant. Calling (false,
     * …) removes the views and leaves adShown false.
     */
    private void updateBannerForUser(final boolean visible, boolean loadAdOnStart) {
        if (visible) {
            if (adVariant != loadAdOnStart) {
                // clear existing ad
                adVariant = loadAdOnStart;
                binding.finishPopup.nativeAdContainer.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                adShown = false;
            }
            if (!adShown) {
                binding.finishPopup.nativeAdContainer.setVisibility(View.VISIBLE);
                if (bannerAd != null) bannerAd.destroy();
                bannerAd = ViewModelProviders.of(this)
                        .get(AdBannerViewModel.class)
                        .loadAdInto(this, binding.bannerContainer, loadAdOnStart);
            }
        } else {
            binding.finishPopup.nativeAdContainer.setVisibility(View.GONE);
            binding.bannerContainer.removeAllViews();
        }
        adShown = visible;
    }

    /**
     * An int extra on the activity's own intent takes priority over the stored start screen.
     * Example: extra 2 selects the dictionary, and a stored 5 falls through to vocabulary.
     */
    private Class<? extends BaseBindingFragment> resolveStartScreen() {
        int screen = getIntent().hasExtra(START_SCREEN_KEY) ?
                getIntent().getIntExtra(START_SCREEN_KEY, START_SCREEN_VOCABULARY) :
                AppSettings.getInstance(this).getStartScreen();
        switch (screen) {
            case START_SCREEN_DICTIONARY:
                return MainDictionaryFragment.class;
            case START_SCREEN_TRANSLATOR:
                return TranslateFragment.class;
            default:
            case START_SCREEN_VOCABULARY:
                return VocabularyFragment.class;
        }
    }

    public boolean getLockScreenOn() {
        return lockScreenOn;
    }

    public boolean isThemeChanged(Intent intent) {
        return intent.getBooleanExtra(SettingsActivity.THEME_CHANGED_KEY, false);
    }

    public void observeUser(boolean loadAdOnStart) {
        AppSettings.getInstance(this).getUserLive().observe(this, user -> applyUserType(loadAdOnStart, user));
    }

    /**
     * On the lock screen the old fragment is removed synchronously first. commitNow runs each
     * transaction at once and cannot be used with the back stack, and it throws
     * IllegalStateException after state is saved, which handleIntent catches.
     */
    public void showFragment(Fragment fragment) {
        if (getLockScreenOn()) {
            Fragment old = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (old != null) {
                getSupportFragmentManager().beginTransaction().remove(old).commitNow();
            }
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                .replace(R.id.fragment, fragment)
                .disallowAddToBackStack()
                .commitNow();
    }

    public void setLockScreenOn(boolean lockScreenOn) {
        this.lockScreenOn = lockScreenOn;
        if (lockScreenOn) {
            // FLAG_SHOW_WHEN_LOCKED lets this window show above the keyguard.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    private void openSettings(Intent intent) {
        Intent settings = new Intent(this, SettingsActivity.class);
        // Every extra is passed on, including the theme-changed flag.
        if (intent.getExtras() != null) settings.putExtras(intent.getExtras());
        startActivity(settings);
    }

    public void showMainFragment() {
        View focus = getCurrentFocus();
        if (focus != null) {
            AppUtils.hideKeyboard(this, focus);
        }
        // The menu is added on top of the current fragment rather than replacing it, and it is
        // pushed onto the back stack under its simple name so a back press can remove it.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, new MainMenuFragment())
                .addToBackStack(MainMenuFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings.canDrawOverlays exists only from API 23; the result is stored whatever the
        // resultCode is.
        if (requestCode == REQUEST_OVERLAY_PERMISSION
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppSettings.getInstance(this).setClipboardTranslation(Settings.canDrawOverlays(this), true);
        }
    }

    @Override
    public void onBackPressed() {
        // Nested fragment back stacks are handled first; after that, the first press shows the
        // finish popup and the next one hides it. On the lock screen, a press finishes the
        // activity instead.
        if (AppUtils.popNestedBackStack(getSupportFragmentManager())) return;
        if (isBannerVisible()) {
            hideBanner();
        } else if (getLockScreenOn()) {
            finish();
        } else {
            showBanner();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate; an IllegalStateException from it is
        // printed and creation goes on.
        try {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // The layout is inflated before the permission check, so the binding exists even if the
        // activity later finishes.
        inflateBinding(R.layout.activity_main);
        // If the permission is denied, the activity finishes without ever running setupContent.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            initializeApp(MainActivity.this);
        } else {
            requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PHONE_STATE_PERMISSION) return;
        // An empty grantResults array, as with a cancelled request, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializeApp(MainActivity.this);
        } else {
            Toast.makeText(this, R.string.get_permission_msg, Toast.LENGTH_LONG).show();
            MainActivity.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // The last pause time is reset to 0 on every destroy.
        AppSettings.getInstance(this).setLastPauseTime(0L);
        // The two ad managers are destroyed independently; the footer ad exists only for users who
        // were not premium at setup.
        if (bannerAd != null) bannerAd.destroy();
        if(footerAd!=null) footerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        if (bannerAd != null) bannerAd.pause();
        if (footerAd != null) footerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
        if (footerAd != null) footerAd.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the start time only while the activity is showing over the lock screen.
        boolean locked = getLockScreenOn();
        if (locked) {
            AppSettings.getInstance(this).setLastLockScreenOn(System.currentTimeMillis());
        }
    }
}
