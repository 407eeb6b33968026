/*
 * Robolectric tests for the translator screen. Each one builds MainActivity with
 * START_SCREEN_TRANSLATOR and works through TranslateFragment's binding. TranslationWebView is
 * installed as a shadow: last() gives the page the fragment created most recently. pageReports
 * finishes that page's load, lets 500 ms pass for the injected script, and answers as the page
 * would. Timing is tested exactly: a typed text is translated one second after the last edit, and
 * a language change within 100 ms. Unlike the other screen tests, this class does not call
 * Screens.freshStart; it sets its preferences itself.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.SettingsDatabases;
import com.selrilix.anyenglish.module.TranslationWebView;
import com.selrilix.anyenglish.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import app.data.dao.TranslationDao;
import app.databinding.FragmentTranslateBinding;
import app.db.entity.TranslationEntity;
import app.dictionary.promo.WebTranslator;
import app.model.TranslationRecord;
import app.viewmodel.HistoryViewModel;

/**
 * The translator screen as MainActivity opens it (start screen 1). Robolectric's WebView runs no page, so the
 * tests play the translate page: they finish its load and report through the JavascriptInterface the code
 * registered on the WebView it created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranslationWebView.class)
public class TranslateFragmentTest {
    /**
     * Set by start(); null until a test calls it.
     */
    private MainActivity activity;
    private TranslateFragment fragment;
    private FragmentTranslateBinding binding;

    @Before
    public void openTranslator() {
        AppSingletons.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // commit writes synchronously, so the values are in place before the activity reads them.
        // The "ko" meaning language becomes the tl=ko target in the URLs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("guide_complete", true).putString("meaning_language", "ko").commit();
    }

    @After
    public void resetSingletons() {
        AppSingletons.reset();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_TRANSLATOR);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // The translator fragment is found in the same R.id.fragment container that the vocabulary
        // screen uses.
        fragment = (TranslateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        binding = fragment.binding;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "tea" typed with English as the source, searched, and the page's answer "차" (the target is Korean). */
    private void translateTeaFromEnglish() {
        // Position 1 of the left spinner is English; left untouched, the spinner gives sl=auto in
        // the first test's URL.
        binding.leftSpinner.setSelection(1);
        binding.topEditText.setText("tea");
        binding.translate.performClick();
        idle();
        // The related string is empty, so the card shows the translation alone.
        pageReports("English", "Korean", "차", "");
    }

    /** The translate page finishes loading and reports its labels and translations. */
    private static void pageReports(String from, String to, String translation, String related) {
        TranslationWebView page = TranslationWebView.last();
        // Ending the load starts the script step, which must have loaded a javascript: URL within
        // 500 ms.
        page.getWebViewClient().onPageFinished(page.webView(), page.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:"));
        // The answer reaches the fragment through the JavascriptInterface registered on that page.
        page.answer(from, to, translation, related);
    }

    @Test
    public void aTranslationFromThePageShowsInTheResultCardIsSavedToHistoryAndALanguageChangeRetranslates() {
        start();
        TranslationWebView before = TranslationWebView.last();
        binding.topEditText.setText("good morning");
        // At 999 ms after the edit no new page exists yet; the extra millisecond below reaches the
        // one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertSame(before, TranslationWebView.last());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        // hl is en, sl is auto (left spinner untouched), tl is ko from the preference, and the
        // space in the text is encoded as +.
        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate&sl=auto&tl=ko&text=good+morning",
                TranslationWebView.last().getLastLoadedUrl());
        assertEquals(View.VISIBLE, binding.progress.getVisibility());

        // The related entries are separated by a bare comma.
        pageReports("English", "Korean", "좋은 아침", "좋은 아침,안녕하세요");

        assertEquals(View.GONE, binding.progress.getVisibility());
        // The card shows the related entries rejoined with a comma and a space, and the progress
        // view is hidden.
        assertEquals("좋은 아침, 안녕하세요", binding.bottomText.getText().toString());
        // A fresh view model reads the same history table; the entry at index 0 is the only one
        // saved.
        TranslationRecord saved = new HistoryViewModel(RuntimeEnvironment.getApplication()).getHistory().get(0);
        assertEquals("good morning", saved.getWord());
        assertEquals("좋은 아침, 안녕하세요", saved.getTranslation());
        assertEquals("English", saved.getFrom());
        assertEquals("Korean", saved.getTo());

        // Position 2 of the right spinner gives tl=ja.
        binding.rightSpinner.setSelection(2);
        idle();
        // The old result is cleared at once, and the new load follows within 100 ms, well under
        // the typing delay.
        assertEquals("", binding.bottomText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(TranslationWebView.last().getLastLoadedUrl().endsWith("&sl=auto&tl=ja&text=good+morning"));
    }

    @Test
    public void aHistoryEntryRestoresBothLanguagesTheWordAndItsTranslation() {
        // The word is stored with + in place of the space; the restored input shows "thank you"
        // with a space.
        WebTranslator.TranslationData data = new WebTranslator.TranslationData("thank+you");
        data.from = "English";
        data.to = "Japanese";
        data.translations = Collections.singletonList("ありがとう");
        // Saved before start, so the history list is filled when the screen is built, and it shows
        // because the input is empty.
        new HistoryViewModel(RuntimeEnvironment.getApplication()).saveHistory(data);
        start();
        assertEquals(View.VISIBLE, binding.historyLayout.getVisibility());

        // Tapping the first history row sets both spinners, the input and the result, and hides
        // the history.
        binding.histories.getChildAt(0).performClick();
        idle();

        assertEquals("English", binding.leftSpinner.getSelectedItem());
        assertEquals("Japanese", binding.rightSpinner.getSelectedItem());
        assertEquals("thank you", binding.topEditText.getText().toString());
        assertEquals("ありがとう", binding.bottomText.getText().toString());
        assertEquals(View.GONE, binding.historyLayout.getVisibility());
    }

    @Test
    public void swappingTheLanguagesMovesTheResultIntoTheInputAndTranslatesItBack() {
        start();
        translateTeaFromEnglish();
        assertEquals("차", binding.bottomText.getText().toString());

        // The swap is synchronous: the assertions run before any idle. The old result moves into
        // the input and the spinners trade places.
        binding.switchButton.performClick();
        assertEquals("차", binding.topEditText.getText().toString());
        assertEquals("", binding.bottomText.getText().toString());
        assertEquals("Korean", binding.leftSpinner.getSelectedItem());
        assertEquals("English", binding.rightSpinner.getSelectedItem());
        // One second passes, the typing delay, and the swapped text loads with sl=ko and tl=en.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TranslationWebView.last().getLastLoadedUrl().endsWith("&sl=ko&tl=en&text=%EC%B0%A8"));
    }

    @Test
    public void aWebsiteAddressOpensTheWebsiteTranslationWithTheProxyAddress() {
        start();
        // Together with the translate tap, an address opens a WebViewFragment in R.id.root instead
        // of a text translation. Its URL is the proxy address with the site address
        // percent-encoded as u.
        binding.topEditText.setText("https://example.com/news?id=3");
        binding.translate.performClick();
        idle();

        WebViewFragment web = (WebViewFragment) fragment.getChildFragmentManager().findFragmentById(R.id.root);
        assertEquals("https://translate.googleusercontent.com/translate_c?u=https%3A%2F%2Fexample.com%2Fnews%3Fid%3D3",
                shadowOf(web.binding.web).getLastLoadedUrl());
        // The web view stays invisible until the page's HTML has been reported.
        assertEquals(View.INVISIBLE, web.binding.web.getVisibility());
        // A picture of the page that fails to load is no error of the page.
        WebResourceRequest picture = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? false : null);
        shadowOf(web.binding.web).getWebViewClient().onReceivedError(web.binding.web, picture, null);
        assertEquals(View.GONE, web.binding.errorLayout.getVisibility());
        ((WebViewFragment.JsBridge) shadowOf(web.binding.web).getJavascriptInterface("JsInterface"))
                .getHtml("<html><body><h1>News</h1></body></html>");
        idle();
        assertEquals(View.VISIBLE, web.binding.web.getVisibility());

        // The toolbar's cancel removes the web fragment from R.id.root.
        web.binding.toolbar.cancel.performClick();
        idle();
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.root));
    }

    @Test
    public void anEmptiedInputShowsTheHistoryAndTranslatesNothing() {
        start();
        TranslationWebView before = TranslationWebView.last();
        binding.topEditText.setText("hello");
        assertEquals(View.GONE, binding.historyLayout.getVisibility());
        // Clearing the input and then tapping translate, followed by two seconds, longer than the
        // typing delay, still loads no page.
        binding.clearButton.performClick();
        binding.translate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, binding.historyLayout.getVisibility());
        // The history shows again, and the result card is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, binding.bottomCard.getVisibility());
        assertSame(before, TranslationWebView.last());
    }

    @Test
    public void voiceInputInsertsTheBestResultAtTheCursor() {
        start();
        binding.topEditText.setText("good day");
        // The cursor sits at 5, just after "good ".
        binding.topEditText.setSelection(5);
        binding.voice.performClick();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // Of the two recognizer results only the first is used: "good " plus "sunny " plus "day"
        // gives "good sunny day".
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("sunny ", "sonny ")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idle();

        assertEquals("good sunny day", binding.topEditText.getText().toString());
    }

    @Test
    public void aPhotoFromTheCameraGoesToTheTextRecognizer() {
        start();
        // A camera activity with an ACTION_IMAGE_CAPTURE filter in the default category is
        // registered, so the package manager can resolve the capture intent.
        ComponentName cameraApp = new ComponentName("camera.app", "camera.app.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        binding.camera.performClick();
        idle();
        // The source chooser is the latest AlertDialog; item 0 leads to the camera permission
        // request.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        idle();

        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // Robolectric also records the permission prompt as a started activity; it is taken off
        // the queue here so that the next one read is the capture request.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission prompt
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // The grant is made on the application as well as reported in the result array, so a later
        // permission check agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The camera's small picture comes back as a Bitmap in the "data" extra; a blank 40 by 20
        // bitmap is enough here.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        idle();

        // Under Robolectric the recognizer of play-services-vision is not operational and finds no text.
        assertEquals("TEXT NOT FOUND", ShadowToast.getTextOfLatestToast());
        // With no text found, the input is left empty.
        assertEquals("", binding.topEditText.getText().toString());
    }

    @Test
    public void theInputAndTheResultAreSpokenInTheirSpinnersLanguages() {
        start();
        translateTeaFromEnglish();

        binding.speech.performClick();
        // One TextToSpeech instance speaks both texts, switching to the locale of the spinner that
        // belongs to each: en for the input, ko for the result.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("tea", tts.getLastSpokenText());
        assertEquals(new Locale("en"), tts.getCurrentLanguage());
        binding.bottomSpeech.performClick();
        assertEquals("차", tts.getLastSpokenText());
        assertEquals(new Locale("ko"), tts.getCurrentLanguage());
    }

    @Test
    public void theResultIsCopiedPastedAndShared() {
        start();
        translateTeaFromEnglish();

        binding.bottomCopy.performClick();
        assertEquals("COPY SUCCESS", ShadowToast.getTextOfLatestToast());
        // Pasting replaces the input "tea" with the copied "차" and leaves the cursor after its
        // single character.
        binding.paste.performClick();
        assertEquals("차", binding.topEditText.getText().toString());
        assertEquals(1, binding.topEditText.getSelectionStart());

        // The input is set back to "tea" and answered again, so the share carries tea and 차 with
        // fresh labels.
        binding.topEditText.setText("tea");
        binding.translate.performClick();
        idle();
        pageReports("English", "Korean", "차", "");
        binding.bottomShare.performClick();
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is a blank line pair, the upper-cased source label, the input, a blank line,
        // the upper-cased target label and the result.
        assertEquals("\n\n- ENGLISH\ntea\n\n- KOREAN\n차", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("\"" + activity.getString(R.string.app_name) + "\"", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theResultCardExpandsOverTheInputAndCollapsesBack() {
        start();
        binding.topEditText.setText("tea");
        binding.bottomFull.performClick();
        // One second lets the expand animation finish before the layout is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomCard.getLayoutParams();
        assertTrue(binding.bottomFull.isSelected());
        assertEquals(View.VISIBLE, binding.smallScreen.getVisibility());
        // When expanded, the card's top is tied to the top of cardContainer.
        assertEquals(binding.cardContainer.getId(), params.topToTop);

        binding.smallScreen.performClick();
        // params was read before collapsing, so these checks pass only if the layout params object
        // is changed in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(binding.bottomFull.isSelected());
        assertEquals(View.GONE, binding.smallScreen.getVisibility());
        assertEquals(binding.guideCenter.getId(), params.topToBottom);
        // When collapsed, the card's top is tied to the bottom of guideCenter, and topToTop is
        // reset to -1, ConstraintLayout's unset value.
        assertEquals(-1, params.topToTop);
    }

    @Test
    public void openingTheScreenPrunesTheHistoryToTheNewestTen() {
        TranslationDao dao = SettingsDatabases.getInstance(RuntimeEnvironment.getApplication()).translationDao();
        // Twelve entries are inserted with times 1000 to 1011; word0 and word1 carry the two
        // oldest times.
        for (int i = 0; i < 12; i++) {
            TranslationEntity entry = new TranslationEntity();
            entry.setWord("word" + i);
            entry.setTranslation("translation" + i);
            entry.setTime(1000 + i);
            dao.insert(entry);
        }
        start();

        // Opening the screen keeps the ten newest, so word0 and word1 are deleted and word2
        // survives.
        assertEquals(10, binding.histories.getAdapter().getItemCount());
        assertTrue(dao.findByWord("word1").isEmpty());
        assertEquals(1, dao.findByWord("word2").size());
        // The raw count confirms that the rows were deleted from translation_history, not just
        // hidden from the list.
        try (Cursor count = SettingsDatabases.getInstance(RuntimeEnvironment.getApplication()).query("SELECT count(*) FROM translation_history", null)) {
            count.moveToFirst();
            assertEquals(10, count.getInt(0));
        }
    }

    @Test
    public void aTypedAddressIsTranslatedAsTextAndAnErrorPageShowsItsMessage() {
        start();
        binding.topEditText.setText("https://example.com/missing");
        // An address that is only typed goes through the delayed text translation, with the whole
        // address percent-encoded as text, and opens no web fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TranslationWebView.last().getLastLoadedUrl().endsWith("&text=https%3A%2F%2Fexample.com%2Fmissing"));
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.root));

        // The keyboard's search action takes the same path as the translate button, so the address
        // now opens the website translation.
        binding.topEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        WebViewFragment web = (WebViewFragment) fragment.getChildFragmentManager().findFragmentById(R.id.root);
        ((WebViewFragment.JsBridge) shadowOf(web.binding.web).getJavascriptInterface("JsInterface"))
                .getHtml("<html><body><table><tr><td><font><b>Error</b></font></td></tr></table><h2>The page is not available.</h2></body></html>");
        idle();
        // An error page reported through the bridge keeps the web view invisible, shows the error
        // layout and puts the h2 text into message.
        assertEquals(View.INVISIBLE, web.binding.web.getVisibility());
        assertEquals(View.VISIBLE, web.binding.errorLayout.getVisibility());
        assertEquals("The page is not available.", web.binding.message.getText().toString());
    }
}
