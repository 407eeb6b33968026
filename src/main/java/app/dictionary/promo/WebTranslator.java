package app.dictionary.promo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.WordsLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Web을 로드해서 번역어를 얻어오는 클래스
 */
public class WebTranslator {

    private static final String TAG = WebTranslator.class.getSimpleName();
    /**
     * All calls share one handler and one resultReceived flag, so each translate call resets the
     * state of any earlier one still running.
     */
    private static WebTranslator instance;

    private Handler mainHandler;
    private AtomicBoolean resultReceived;

    private WebTranslator() {
        mainHandler = new Handler(Looper.getMainLooper());
        resultReceived = new AtomicBoolean(false);
    }

    public static WebTranslator getInstance() {
        if (instance == null) {
            synchronized (WebTranslator.class) {
                if (instance == null) {
                    instance = new WebTranslator();
                }
            }
        }
        return instance;
    }

    /**
     * Web Page에서 번역 결과를 읽어오는 JavaScript를 주입하는 함수
     * 번역 결과를 이미 수신한 경우에는 주입하지 않는다.
     * @param view 번역 페이지를 로딩한 WebView
     */
    private void parseWebPage(WebView view) {
        // Once getTranslation has accepted a real result, later triggers (resource hook, delayed
        // page-finished parse, timeout) inject nothing.
        if (!resultReceived.get()) {
            WordsLog.trace(TAG, "parseWebPage()");
            // Each script reports through the JsInterface bridge registered in translate. The
            // first two assume at least two matching elements and call nothing otherwise.
            view.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');JsInterface.getFromLanguage(elements[0].textContent);");
            view.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');JsInterface.getToLanguage(elements[1].textContent);");
            // When no translation element exists yet, 'time out!' is sent. getTranslation ignores
            // that marker, so a later trigger can still parse.
            view.loadUrl("javascript:var elements = document.querySelectorAll('span[jsname=\"W297wb\"]');if (elements.length > 0) {JsInterface.getTranslation(elements[0].textContent);} else {JsInterface.getTranslation('time out!');}");
            // Sends '' when nothing matches, which getTranslations turns into an empty list.
            view.loadUrl("javascript:var elements = document.querySelectorAll('span.kgnlhe');if (elements.length > 0) {JsInterface.getTranslations([...elements].map(node => node.textContent).join(\",\"));} else {JsInterface.getTranslations('');}");
        } else {
            // Drops every pending parse, including the timeout and the delayed page-finished parse,
            // once a result has been accepted.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 번역어를 Web Page에서 읽어오는 함수
     * @param webView 번역을 위해 로딩할 WebView
     * @param keyword 번역하려는 단어
     * @param from 입력 단어의 언어 (예, en, de)
     * @param to 번역하려는 언어 (예, en, de)
     * @param callback 결과 전달 콜백 인터페이스
     * @param timeOutMillis Time Out 설정. 0이면 미설정
     */
    public void translate(final WebView webView,
                          String keyword,
                          @Nullable String from,
                          @NonNull String to,
                          TranslationCallback callback,
                          long timeOutMillis) {
        WordsLog.trace(TAG, "translate() keyword=" + keyword + ", from=" + from + ", to=" + to);
        // Reset before loading so a result from a previous call no longer blocks injection. When
        // that call had its result, its pending parses are dropped, as parseWebPage drops them.
        if (resultReceived.getAndSet(false)) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        try {
            // The encoded form goes into the URL and also into TranslationData.keyword. UTF-8 is
            // always supported, so the catch is not expected to run.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // from 언어가 지정되지 않은 경우 auto로
        if (TextUtils.isEmpty(from)) {
            from = "auto";
        }

        // webView 초기화
        webView.setVisibility(View.INVISIBLE);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.getSettings().setJavaScriptEnabled(true);           // Javascript 활성화
        webView.getSettings().setGeolocationEnabled(false);         // Geo Location 비활성화
        webView.getSettings().setSupportZoom(false);                // Zoom 비활성화
        webView.loadUrl("");                                        // WebView 초기화합니다.

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // One parse trigger: fires as soon as the page requests a resource whose URL
                // contains this path.
                if (url.contains("TranslateWebserverUi/browserinfo")) {
                    mainHandler.post(() -> parseWebPage(webView));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the translation URL, which carries &text=, triggers a parse. The blank load
                // from loadUrl("") and about:blank are ignored. Parsing runs 500 ms later.
                if (!TextUtils.isEmpty(url)
                        && !"about:blank".equals(url) && url.contains("&text=")) {
                    WordsLog.trace(TAG, "onPageFinished() " + url);
                    mainHandler.postDelayed(() -> parseWebPage(webView), 500L);
                }
            }
        });

        // JavaScript Interface 연결
        webView.addJavascriptInterface(new TranslationJsInterface(resultReceived, callback, keyword), "JsInterface");

        // 번역 시작
        String url = String.format("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate&sl=%1$s&tl=%2$s&text=%3$s",
                from, "zh".equalsIgnoreCase(to) ? "zh-CN" : to, keyword);
        // A target of "zh" is sent as "zh-CN". The keyword is already URL-encoded and is placed in
        // the fragment as is.
        webView.loadUrl(url);

        // With 0 or a negative value no timeout is set, and parsing depends only on the two page
        // triggers.
        if (timeOutMillis > 0) {
            // TimeOut 설정
            mainHandler.postDelayed(() -> parseWebPage(webView), timeOutMillis);
        }
    }

    /**
     * 결과 전달을 담당하는 인터페이스
     */
    public interface TranslationCallback {
        /**
         * 번역 완료시 호출되는 메소드
         * @param data      번역 결과
         */
        void onTranslated(@NonNull WebTranslator.TranslationData data);
    }

    /**
     * 번역 결과를 담는 클래스
     */
    public static class TranslationData {
        public String keyword;              // 입력 단어
        public String from;                 // 입력 단어 언어 (예, en)
        public String to;                   // 번역 단어 언어 (예, ko)
        public String translation;          // 번역어
        /**
         * Filled by getTranslations. When it is empty, the main translation is added as its only
         * entry.
         */
        public List<String> translations;   // 관련단어

        /**
         * Only keyword is set. The other fields stay null until the page reports them, which
         * isComplete relies on.
         */
        public TranslationData(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("TranslateModule.Data(");
                sb.append("keyword=").append(keyword)
                    .append(", from=").append(from)
                    .append(", to=").append(to)
                    .append(", translation=").append(translation)
                    .append(", translations=").append(translations)
                    .append(")");
            return sb.toString();
        }
    }

    /**
     * JavaScript Interface 클래스
     */
    public static class TranslationJsInterface {

        private static final String TAG = "JsInterface";

        private AtomicBoolean resultReceived;
        private TranslationCallback callback;
        private TranslationData data;

        /**
         * 생성자
         * @param resultReceived        번역 결과 수신 여부 Flag
         * @param callback              번역 결과 전달을 위한 Callback 인터페이스
         * @param keyword               번역하려는 단어
         */
        public TranslationJsInterface(AtomicBoolean resultReceived, TranslationCallback callback, String keyword) {
            this.resultReceived = resultReceived;
            this.callback = callback;
            this.data = new TranslationData(keyword);
        }

        /**
         * 번역 결과 수신이 모두 완료되었는지 확인하는 함수
         * @return  번역 결과 수신이 모두 완료된 경우 true, 그렇지 않으면 false를 리턴한다.
         */
        private boolean isComplete() {
            // Null means not reported yet. An empty string or an empty list counts as received.
            return data.from != null
                    && data.to != null
                    && data.translation != null
                    && data.translations != null;
        }

        /**
         * data 객체의 내용을 클라이언트에 전달하는 함수
         */
        private void deliver() {
            callback.onTranslated(data);
        }

        /**
         * 번역 결과의 수신이 완료되면 사용자가 정의한 callback 함수를 호출해서 결과를 전달하는 함수
         */
        private void deliverIfComplete() {
            // JavascriptInterface methods run on a WebView background thread, so delivery is
            // posted to the main looper. Every report that arrives while all four fields are set
            // posts another delivery of the same data object.
            if (callback != null && isComplete()) {
                WordsLog.trace(TAG, "postIfFinished() " + data.keyword);
                new Handler(Looper.getMainLooper()).post(TranslationJsInterface.this::deliver);
            }
        }

        /**
         * text box에 어떤 언어의 단어를 입력했는지 알려주는 콜백 함수
         * @param from      입력 단어 언어 (예, en)
         */
        @JavascriptInterface
        public void getFromLanguage(String from) {
            WordsLog.trace(TAG, "getFromLanguage() " + from);
            data.from = from;
            deliverIfComplete();
        }

        /**
         * 어떤 언어에 대한 번역 결과를 출력 중인지 알려주는 콜백 함수
         * @param to        번역 단어 언어 (예, ko)
         */
        @JavascriptInterface
        public void getToLanguage(String to) {
            WordsLog.trace(TAG, "getToLanguage() " + to);
            data.to = to;
            deliverIfComplete();
        }

        /**
         * 최종 번역어를 전달하는 콜백 함수
         * @param translation      번역 단어
         */
        @JavascriptInterface
        public void getTranslation(String translation) {
            WordsLog.trace(TAG, "getTranslation() " + translation);

            // The marker is neither stored nor counted as a result, so parsing stays allowed.
            if ("time out!".equals(translation)) {
                return;
            }

            // Set before the fields are filled. From here on, parseWebPage injects nothing more.
            resultReceived.set(true);

            // 번역 결과가 없는 경우 빈 문자열
            data.translation = !TextUtils.isEmpty(translation) ? translation : "";
            // Delivery waits until getTranslations has run. If the related list is empty, the raw
            // translation becomes its only entry.
            if (data.translations != null) {
                if (data.translations.size() == 0) {
                    data.translations.add(0, translation);
                }
                deliverIfComplete();
            }
        }

        /**
         * 관련단어들이 담긴 번역어를 전달하는 콜백 함수
         * @param translations      쉼표로 구분된 관련단어 목록
         */
        @JavascriptInterface
        public void getTranslations(String translations) {
            WordsLog.trace(TAG, "getTranslations() " + translations);
            // Items are split on every comma, so a related word that contains a comma is split
            // apart.
            String[] words = TextUtils.isEmpty(translations) ? new String[0] : translations.split(",");

            // 번역 결과가 없는 경우 빈 리스트, 있으면 최대 4개까지
            if (words.length > 0) {
                data.translations = Stream.of(words)
                        .limit(4L)
                        .toList();
            } else {
                data.translations = new ArrayList<>();
            }

            // Mirrors getTranslation: whichever of the two arrives second fills an empty list and
            // attempts delivery.
            if (data.translation != null) {
                if (data.translations.size() == 0) {
                    data.translations.add(0, data.translation);
                }
                deliverIfComplete();
            }
        }
    }
}
