package com.selrilix.anyenglish.module;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test shadow: Robolectric's WebView with the last one that was given a JavascriptInterface kept, so that a test
 * can reach the WebView WebTranslator loads the translation page in (DictionaryModule creates it and keeps no
 * reference) and hand the page's answer to the interface the code registered.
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
}
