/*
 * Drives WebTranslator through Robolectric WebViews and through its JS interface directly,
 * collecting delivered results in a list. The first two tests check the loaded address and that
 * the timeout, 10 000 ms here, loads a javascript: parse of the page. The last two call the
 * interface's report methods by hand and idle the main looper to see when a TranslationData is
 * delivered.
 */
package app.dictionary.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The rules of the web translator: the request address, and when the page's reports make a result. */
@RunWith(RobolectricTestRunner.class)
public class WebTranslatorTest {
    private final List<WebTranslator.TranslationData> delivered = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnsetSourceIsAutoChineseIsSimplifiedAndTheTimeoutParsesThePage() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // A null source language becomes auto and zh becomes zh-CN in the address; the space in
        // the text is encoded as +.
        WebTranslator.getInstance().translate(webView, "ni hao", null, "zh", delivered::add, 10_000);

        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate&sl=auto&tl=zh-CN&text=ni+hao",
                shadowOf(webView).getLastLoadedUrl());
        // Moving the looper clock on by the whole timeout fires the delayed parse, which shows as
        // a javascript: load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void aParseBeforeThePageHasItsTranslationLeavesTheTimeoutToParseAgain() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebTranslator.getInstance().translate(webView, "tea", "en", "ko", delivered::add, 10_000);
        // A load of this resource makes the translator parse at once, seen as a javascript: load
        // after idling.
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://translate.google.co.kr/TranslateWebserverUi/browserinfo");
        idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));

        // about:blank replaces the last address, so the javascript: check after the timeout passes
        // only if the timeout parsed again.
        webView.loadUrl("about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void aResultIsDeliveredOnlyOnceAllFourPartsArrivedAndTheTimeOutMarkerIsNoPart() {
        AtomicBoolean received = new AtomicBoolean();
        WebTranslator.TranslationJsInterface js = new WebTranslator.TranslationJsInterface(received, delivered::add, "tea");
        js.getFromLanguage("English");
        js.getToLanguage("Korean");
        // time out! is not taken as the translation, so only three parts have arrived; the related
        // words are later cut to the first four, a to d.
        js.getTranslation("time out!");
        js.getTranslations("a,b,c,d,e");
        idle();
        assertTrue(delivered.isEmpty());
        assertFalse(received.get());

        // With the real translation the fourth part arrives: the flag turns true and exactly one
        // result is delivered.
        js.getTranslation("차");
        idle();
        assertTrue(received.get());
        assertEquals(1, delivered.size());
        assertEquals("차", delivered.get(0).translation);
        assertEquals(Arrays.asList("a", "b", "c", "d"), delivered.get(0).translations);
    }

    @Test
    public void withoutRelatedWordsATranslationArrivingLastIsTheOnlyOne() {
        // The page's scripts report the translation before the related words (the screens' tests play that
        // order); the interface's calls may come in either.
        WebTranslator.TranslationJsInterface js = new WebTranslator.TranslationJsInterface(new AtomicBoolean(), delivered::add, "milk");
        js.getFromLanguage("English");
        js.getToLanguage("Korean");
        // An empty related-words report still counts as a part, and the list then holds only the
        // translation.
        js.getTranslations("");
        js.getTranslation("우유");
        idle();

        assertEquals(Collections.singletonList("우유"), delivered.get(0).translations);
    }
}
