/*
 * Builds the settings screen from a preference XML resource, then wires each preference key to a
 * click or change listener and syncs list summaries to the stored entry once the host activity
 * exists. Change handlers cast the incoming value to the type the preference produces and forward
 * it to the shared AppSettings instance. Where a summary is shown they refresh it, then return
 * true so the widget keeps the value, or false to refuse it. The theme handler restarts the main
 * activity with the list scroll position, which restoreScrollPosition reapplies on the next
 * creation. Notification and clipboard-translation toggles can defer to system settings screens
 * before anything is stored.
 */
package app.words.main.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.anyenglish.model.USER;
import com.selrilix.anyenglish.ui.GuideActivity;
import com.selrilix.anyenglish.ui.InAppPurchaseActivity;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.Theme;

import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import app.settings.*;

import app.util.AppUtils;
import app.util.WordsLog;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.PremiumManager;
import app.dictionary.ui.ExtraDictionaryAdapter;

import java.util.ArrayList;
import java.util.List;

// Settings screen coordinator.
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Log tag passed to every WordsLog.trace call in this class.
     */
    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Upper bound on ticked items in the extra-dictionary dialog; the lower bound of one is
     * enforced in the same item click handler.
     */
    private static final int MAX_EXTRA_DICTIONARIES = 3;
    /**
     * Must match the check in onActivityResult to pick up the overlay permission result.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 1001;

    /**
     * Assigned in onActivityCreated; every handler calls through it, so none of them may run
     * before that method.
     */
    private AppSettings settingsManager;
    /**
     * Last user delivered by the observed LiveData, null until the first delivery; null compares
     * unequal to PREMIUM, so the purchase click then opens the purchase screen unless
     * PremiumManager reports premium.
     */
    private USER currentUser;

    /**
     * Shows an information dialog whose OK button only dismisses it; returning true reports the
     * click as handled.
     */
    public boolean onTtsGuideClicked(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(com.selrilix.anyenglish.R.string.pref_tts_guide_title).setMessage(com.selrilix.anyenglish.R.string.str_tts_guide_content)
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }

    public boolean onOpenGuideClicked(Preference preference) {
        Intent intent = new Intent(getContext(), GuideActivity.class);
        startActivity(intent);
        return true;
    }

    /**
     * Deletes favorites through settingsManager, then confirms with a white-text snackbar.
     */
    public boolean onClearFavoritesClicked(Preference preference) {
        settingsManager.deleteFavorites();
        showSnackbar(getString(com.selrilix.anyenglish.R.string.abc_action_mode_done));
        return true;
    }

    /**
     * Unlike clearing favorites, deleting history shows no confirmation.
     */
    public boolean onClearHistoryClicked(Preference preference) {
        settingsManager.deleteHistory();
        return true;
    }

    public boolean onContactPrefClicked(Preference preference) {
        settingsManager.sendFeedbackEmail(getContext());
        return true;
    }

    /**
     * Opens the dictionary selection dialog; the chosen set is stored only when its OK button is
     * pressed.
     */
    public boolean onShowDictionariesClicked(Preference preference) {
        showExtraDictionariesDialog();
        return false;
    }

    /**
     * Share, contact, review and extra-image handlers pass the fragment's context to
     * settingsManager and report the click handled.
     */
    public boolean onSharePrefClicked(Preference preference) {
        settingsManager.shareApp(getContext());
        return true;
    }

    public boolean onReviewPrefClicked(Preference preference) {
        settingsManager.openPlayStore(getContext());
        return true;
    }

    public boolean onExtraImagesPrefClicked(Preference preference) {
        settingsManager.openDownloadImages(getContext());
        return true;
    }

    /**
     * Stores the chosen start screen string and shows its entry label as summary; every change
     * handler passes false as the last argument, and onActivityResult is the only caller here that
     * passes true.
     */
    public boolean onStartScreenPrefChanged(Preference preference, Object newValue) {
        String stringValue = (String) newValue;
        settingsManager.setStartScreen(stringValue, false);

        updateListSummary((ListPreference) preference, stringValue);

        return true;
    }

    /**
     * Runs for each user value the LiveData delivers: the purchase entry is disabled while the
     * user is PREMIUM and enabled otherwise, and the study notification entry is enabled in every
     * case.
     */
    private void updateUserState(USER user) {
        currentUser = user;

        Preference purchase = findPreference(getString(com.selrilix.anyenglish.R.string.pref_purchase));
        purchase.setEnabled(currentUser != USER.PREMIUM);

        purchase = findPreference(getString(com.selrilix.anyenglish.R.string.pref_noti_study));
        purchase.setEnabled(true);
    }

    /**
     * Checkbox preferences deliver a Boolean, unboxed here before storing.
     */
    public boolean onAutoTtsPrefChanged(Preference preference, Object newValue) {
        boolean enable = (Boolean) newValue;
        settingsManager.setAutoTts(enable, false);

        return true;
    }

    public boolean onAutoTtsMeaningPrefChanged(Preference preference, Object newValue) {
        boolean enable = (Boolean) newValue;
        settingsManager.setAutoTtsMeaning(enable, false);

        return true;
    }

    /**
     * List values arrive as strings, so the TTS type is parsed with Integer.valueOf; a value of
     * "2" is stored as 2, and a non-numeric value would throw NumberFormatException.
     */
    public boolean onTtsTypePrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setTtsType(Integer.valueOf(value), false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    /**
     * Device-level premium from PremiumManager is checked first and only shows a message;
     * otherwise the purchase activity opens when the observed user is not PREMIUM, and nothing
     * happens when it is.
     */
    public boolean onPurchaseClicked(Preference preference) {
        if (PremiumManager.getInstance().isPremium()) {
            AppUtils.showToastRes(getView(), com.selrilix.anyenglish.R.string.error_msg_full_device, Snackbar.LENGTH_LONG);

        } else if (currentUser != USER.PREMIUM) {
            Intent intent = new Intent(getContext(), InAppPurchaseActivity.class);
            startActivity(intent);
        }

        return true;
    }

    /**
     * Turning the toggle off always stores false. Turning it on stores true only if the app may
     * post notifications; otherwise the system page opens and false is returned, so the box stays
     * unticked until the user toggles again.
     */
    private boolean onNotiStudyPrefChanged(Preference preference, Object newValue) {
        Boolean enable = (Boolean) newValue;
        if (enable) {
            // Notifications are blocked: open the system notification settings instead
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                // The app_package and app_uid extras are read by older platform releases and
                // EXTRA_APP_PACKAGE by newer ones, so setting both covers either.
                intent.putExtra("app_package", getContext().getPackageName());
                intent.putExtra("app_uid", getContext().getApplicationInfo().uid);

                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());

                // Falls back to the general application settings screen when no activity handles
                // the notification settings action.
                if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                    intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                }

                startActivity(intent);

                return false;
            }
        }
        settingsManager.setNotiStudy(getContext(), enable, false);
        return true;
    }

    /**
     * Rate and pitch values are parsed with Float.valueOf, so an entry value of "1.5" is stored as
     * 1.5f.
     */
    public boolean onTtsRatePrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setTtsRate(Float.valueOf(value), false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    public boolean onTtsPitchPrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setTtsPitch(Float.valueOf(value), false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    /**
     * The value goes through String.valueOf before parsing, then is cast to String for the summary
     * lookup.
     */
    public boolean onShufflePrefChanged(Preference preference, Object newValue) {
        settingsManager.setShuffle(Integer.parseInt(String.valueOf(newValue)), false);
        updateListSummary((ListPreference) preference, (String) newValue);

        return true;
    }

    public boolean onAutoNextWordPrefChanged(Preference preference, Object newValue) {
        settingsManager.setAutoNextWord((Boolean) newValue, false);
        return true;
    }

    /**
     * Clipboard boundary and lock display values are stored as the raw list strings without
     * parsing.
     */
    public boolean onClipboardBoundaryPrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setClipboardBoundary(value, false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    public boolean onLockDisplayPrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setLockDisplay(value, false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    /**
     * The parsed value is compared with the current theme's ordinal, so the list values have to be
     * Theme ordinals; choosing the theme already in use stores nothing and keeps the screen open.
     */
    public boolean onThemePrefChanged(Preference preference, Object newValue) {
        WordsLog.trace(TAG, "initializeDisplay() " + newValue);
        int theme = Integer.parseInt(String.valueOf(newValue));
        Theme oldTheme = settingsManager.getThemeLive().getValue();

        if (oldTheme.ordinal() != theme) {
            settingsManager.setTheme(theme, false);

            // Restart the main screen so the new theme applies, keeping the list position
            getActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            // CLEAR_TOP with NEW_TASK starts MainActivity with activities above it cleared, and
            // theme_changed marks the start as a theme restart.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("theme_changed", true);

            // Records the first visible row and the top pixel of the first attached child; a row
            // at position 7 scrolled up by 40 pixels gives first_visible 7 and scroll_offset -40.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getListView().getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            intent.putExtra("first_visible", firstVisible);
            intent.putExtra("scroll_offset", getListView().getChildAt(0).getTop());

            startActivity(intent);
        }

        return true;
    }

    /**
     * Looks the preference up by the string resource holding its key; findPreference returns null
     * for a key absent from the XML, which would throw on the next line.
     */
    private void addPreferenceChangeListener(int key, Preference.OnPreferenceChangeListener listener) {
        Preference preference = findPreference(getString(key));
        preference.setOnPreferenceChangeListener(listener);
    }

    private void addPreferenceClickListener(int key, Preference.OnPreferenceClickListener listener) {
        Preference preference = findPreference(getString(key));
        preference.setOnPreferenceClickListener(listener);
    }

    /**
     * Sets the summary from the stored entry when the screen opens; after that, change handlers
     * keep it current via updateListSummary.
     */
    private void syncListPreferenceSummary(int key) {
        ListPreference listPref = findPreference(getString(key));
        listPref.setSummary(listPref.getEntry());
    }

    /**
     * Entries and values are paired by index, so the values array needs at least as many items as
     * the entries array.
     */
    private void showExtraDictionariesDialog() {
        String[] rawEntries = getResources().getStringArray(com.selrilix.anyenglish.R.array.pref_dic_entries);
        String[] rawValues = getResources().getStringArray(com.selrilix.anyenglish.R.array.pref_dic_values);

        List<ExtraDictionaryAdapter.ExternalDictionary> values = new ArrayList<>();
        for (int i = 0; i < rawEntries.length; i++) {
            ExtraDictionaryAdapter.ExternalDictionary dictionary = new ExtraDictionaryAdapter.ExternalDictionary(rawEntries[i], rawValues[i]);
            values.add(dictionary);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ExtraDictionaryAdapter adapter = new ExtraDictionaryAdapter(getContext());
        adapter.addAll(values);
        // The adapter starts from the stored selection; edits stay in the adapter and are written
        // back only by the OK button, so Cancel drops them.
        adapter.setValues(settingsManager.getExtraDictionaries(getContext()));
        builder.setAdapter(adapter, null)
                .setPositiveButton(com.selrilix.anyenglish.R.string.str_ok, (dialogInterface, which) -> settingsManager.setExtraDictionaries(adapter.getValues()))
                .setNegativeButton(com.selrilix.anyenglish.R.string.str_cancel, null);

        AlertDialog dialog = builder.show();
        // The list view is available once the dialog is shown, so the item listener is attached
        // after show(); with a null listener given to setAdapter, taps leave the dialog open.
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            WordsLog.trace(TAG, "showExtraDictionariesDialog() " + view);

            // Keep between one and MAX_EXTRA_DICTIONARIES dictionaries selected
            boolean selected = adapter.isSelected(position);

            // Deselecting is ignored when only one item is ticked, and selecting is ignored at the
            // limit, so with a limit of 3 a fourth tap leaves the three choices unchanged.
            if (selected) {
                if (adapter.getValueCount() <= 1) {
                    return;
                }

                adapter.setItemSelected(position, false);

            } else {
                if (adapter.getValueCount() >= MAX_EXTRA_DICTIONARIES) {
                    return;
                }

                adapter.setItemSelected(position, true);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The text is spanned white explicitly, and a duration of -1 equals Snackbar.LENGTH_SHORT.
     */
    private void showSnackbar(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder().append(text);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Snackbar.make(getActivity().findViewById(android.R.id.content), builder, -1).show();
    }

    /**
     * The label is built from the incoming value rather than getEntry because a change listener
     * runs before the preference saves the new value; a value missing from the entry values gives
     * index -1 and throws.
     */
    private void updateListSummary(ListPreference preference, String value) {
        CharSequence[] entries = preference.getEntries();
        int index = preference.findIndexOfValue(value);
        CharSequence entry = entries[index];
        preference.setSummary(entry);
    }

    /**
     * On API 23 and later, enabling needs the overlay permission; without it a dialog is shown and
     * false is returned, while disabling is always stored.
     */
    private boolean onClipboardTranslationChanged(Preference preference, Object newValue) {
        Boolean enable = (Boolean) newValue;
        if (enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            AppUtils.showOverlayPermissionDialog(getActivity(), (dialog, which) -> onOverlayPermissionResult(dialog, which));
            // Not stored here; onActivityResult stores true and ticks the box once the overlay permission has
            // been granted.
            return false;
        }

        settingsManager.setClipboardTranslation(enable, false);

        return true;
    }

    /**
     * Each TTS setting gets a listener object built with this fragment; the list-type ones get
     * their summary synced right after.
     */
    private void addTtsPreferences() {
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_auto_tts, new AppearancePreferenceChangeListener(this));
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_auto_tts_meaning, new GeneralPreferenceChangeListenerFive(this));
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_tts_type, new ThemeChangeListener(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_tts_type);
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_tts_rate, new GeneralPreferenceChangeListenerTwo(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_tts_rate);
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_tts_pitch, new GeneralPreferenceChangeListener(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_tts_pitch);
    }

    /**
     * The fragment is the lifecycle owner, so user updates arrive only while it is active and stop
     * when it is destroyed.
     */
    private void addAccountPreferences() {
        settingsManager.getUserLive().observe(this, user -> updateUserState(user));

        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_purchase, new SettingsClickListenerOne(this));
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_noti_study, (preference, o) -> onNotiStudyPrefChanged(preference, o));
    }

    /**
     * Only the positive button opens the system overlay screen for this package, started for a
     * result under the request code; any other button leaves the setting off.
     */
    private void onOverlayPermissionResult(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }

    private void onToolbarBack(View v) {
        getActivity().onBackPressed();
    }

    // Restores the list position passed on after a theme change
    private void restoreScrollPosition(Intent intent) {
        // Only intents from the theme restart carry first_visible; a missing scroll_offset
        // defaults to 0.
        if (intent != null && intent.hasExtra("first_visible")) {
            WordsLog.trace(TAG, "restoreScrollPosition() position=" + intent.getIntExtra("first_visible", 0));
            WordsLog.trace(TAG, "restoreScrollPosition() offset=" + intent.getIntExtra("scroll_offset", 0));
            ((LinearLayoutManager) getListView().getLayoutManager())
                    .scrollToPositionWithOffset(intent.getIntExtra("first_visible", 0), intent.getIntExtra("scroll_offset", 0));
        }
    }

    /**
     * Only inflates the hierarchy; listeners and summaries are attached in onActivityCreated once
     * settingsManager exists.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(com.selrilix.anyenglish.R.xml.preferences);
    }

    public boolean onMeaningVisiblePrefChanged(Preference preference, Object newValue) {
        boolean enable = (Boolean) newValue;
        settingsManager.setMeaningVisible(enable, false);

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not consulted; canDrawOverlays decides, so returning with the
        // permission granted stores true and ticks the box, and returning without it changes
        // nothing.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                WordsLog.trace(TAG, "onActivityResult() ");
                settingsManager.setClipboardTranslation(true, true);

                CheckBoxPreference pref = findPreference(getString(com.selrilix.anyenglish.R.string.pref_clipboard_translation));
                // setChecked updates the widget directly without calling the change listener, so
                // onClipboardTranslationChanged does not run again here.
                pref.setChecked(true);
            }
        }
    }

    /**
     * The meaning language is stored as the raw list string, like the clipboard and lock display
     * values.
     */
    public boolean onMeaningLanguagePrefChanged(Preference preference, Object newValue) {
        String value = (String) newValue;

        settingsManager.setMeaningLanguage(value, false);
        updateListSummary((ListPreference) preference, value);

        return true;
    }

    /**
     * Wires display and behaviour settings; the extra-images entry is enabled only while
     * isExtraImages is false, checked once at setup.
     */
    private void addGeneralPreferences() {
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_start_screen, new FontChangeListener(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_start_screen);

        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_clipboard_translation, (preference, o) -> onClipboardTranslationChanged(preference, o));
        // From API 29 on, the clipboard boundary entry gets setVisible(false) and neither a listener
        // nor a summary sync.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Preference pref = findPreference(getString(com.selrilix.anyenglish.R.string.pref_clipboard_boundary));
            pref.setVisible(false);
        } else {
            addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_clipboard_boundary, new SoundChangeListener(this));
            syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_clipboard_boundary);
        }

        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_lock_display, new AppearancePreferenceChangeListenerFour(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_lock_display);

        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_auto_next_word, new ReminderChangeListener(this));
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_theme, new AppearancePreferenceChangeListenerThree(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_theme);

        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_shuffle, new GeneralPreferenceChangeListenerThree(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_shuffle);

        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_meaning_visible, new GeneralPreferenceChangeListenerFour(this));
        addPreferenceChangeListener(com.selrilix.anyenglish.R.string.pref_meaning_language, new AppearancePreferenceChangeListenerTwo(this));
        syncListPreferenceSummary(com.selrilix.anyenglish.R.string.pref_meaning_language);

        addPreferenceClickListener(com.selrilix.anyenglish.R.string.dummy_pref_extra_dictionary, new PreferenceClickListener(this));

        Preference extraImage = findPreference(getString(com.selrilix.anyenglish.R.string.pref_extra_images));
        extraImage.setEnabled(!settingsManager.isExtraImages());
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_extra_images, new SettingsClickListenerEight(this));
    }

    /**
     * These entries are click actions only, so they need no summary sync.
     */
    private void addDataPreferences() {
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_share, new SettingsClickListenerFour(this));
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_contact, new SettingsClickListenerSix(this));
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_review, new SettingsClickListenerSeven(this));
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_delete_favorite, new SettingsClickListenerFive(this));
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_delete_history, new ResetClickListener(this));
    }

    /**
     * settingsManager must be assigned before the add*Preferences calls, which read it at once for
     * the user LiveData and isExtraImages; the scroll restore runs last, after listeners and
     * summaries are in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        settingsManager = AppSettings.getInstance(getContext());

        getListView().setPadding(0, 0, 0, 0);

        // The title and back icon are views in the host activity's layout, looked up by id.
        TextView title = getActivity().findViewById(com.selrilix.anyenglish.R.id.title);
        title.setText(com.selrilix.anyenglish.R.string.action_settings);

        View toolbarBack = getActivity().findViewById(com.selrilix.anyenglish.R.id.icon);
        toolbarBack.setOnClickListener(new BackButtonListenerTwo(this));

        setDividerHeight(1);

        addAccountPreferences();
        addDataPreferences();
        addGeneralPreferences();
        addTtsPreferences();
        addAboutPreferences();

        Intent intent = getActivity().getIntent();
        restoreScrollPosition(intent);
    }

    /**
     * Wires the guide entries and fills the version summary with a fixed string instead of reading
     * it from the package.
     */
    private void addAboutPreferences() {
        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_guide, new SettingsClickListenerThree(this));

        addPreferenceClickListener(com.selrilix.anyenglish.R.string.pref_tts_guide, new SettingsClickListenerTwo(this));

        Preference preference = findPreference(getString(com.selrilix.anyenglish.R.string.pref_version));
        preference.setSummary("3.2.0");
    }
}
