package com.selrilix.anyenglish.module;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.dictionary.promo.WebTranslator;

/**
 * Test shadow: Robolectric's WebView with the last one that was given a JavascriptInterface kept, so that a test
 * can reach the WebView WebTranslator loads the translation page in (DictionaryModule creates it and keeps no
 * reference) and hand the page's answer to the interface the code registered; and the overlay windows that
 * DictionaryModule shows the answer in.
 */
@Implements(WebView.class)
public class TranslationWebView extends ShadowWebView {
    private static TranslationWebView last;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        last = this;
    }

    public static TranslationWebView last() {
        return last;
    }

    /** The WebView this shadows, as the WebViewClient's callbacks get it. */
    public WebView webView() {
        return (WebView) realView;
    }

    /**
     * What the translate page reports, in the order WebTranslator's scripts ask for it: the two languages, the
     * translation, the related words joined by commas ("" for none). The delivery is then run.
     */
    public void answer(String from, String to, String translation, String related) {
        WebTranslator.TranslationJsInterface js = (WebTranslator.TranslationJsInterface) getJavascriptInterface("JsInterface");
        js.getFromLanguage(from);
        js.getToLanguage(to);
        js.getTranslation(translation);
        js.getTranslations(related);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The windows the app added through the window manager, such as DictionaryModule's overlay. */
    public static List<View> windows() {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }
}
