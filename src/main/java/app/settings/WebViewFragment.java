/*
 * Shows a translated web page in a WebView that stays invisible until the page's HTML has been
 * checked for an error page. The WebViewClient toggles the progress bar and shows the error layout
 * when the main frame fails to load. The WebChromeClient watches progress on URLs containing
 * "translate_c" and "depth". At 100% it injects JavaScript that sends the document's outer HTML to
 * JsBridge, registered as "JsInterface". The bridge parses the HTML with Jsoup on a WebView
 * background thread and posts the result to the main thread, which then either reveals the WebView
 * or shows the page's h2 text as an error.
 */
package app.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.util.WordsLog;
import app.databinding.FragmentWebViewBinding;
import app.viewmodel.OptionsViewModel;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class WebViewFragment extends BaseBindingFragment<FragmentWebViewBinding> {
    public static final String URL_ARG = "url";
    private static final String TAG = WebViewFragment.class.getSimpleName();
    private OptionsViewModel viewModel;
    /**
     * Last translated URL whose HTML was requested. Repeated 100% progress reports for the same
     * page therefore inject the getHtml script only once.
     */
    private String pendingUrl;

    public void onBackButtonClicked(View view) {
        getActivity().onBackPressed();
    }

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setUrl(url);
        return fragment;
    }

    private void initializeWebView() {
        // Starts invisible. Only JsBridge.showResult makes it visible, after a translated page
        // passes the error check.
        binding.web.setVisibility(View.INVISIBLE);
        // JavaScript is needed both by the page and by the injected getHtml call.
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the error layout; failed sub-resources
                // such as images are ignored. The null message hides the message line.
                if (request.isForMainFrame()) {
                    showError(WebViewFragment.this, null);
                }
            }
        });

        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                String url = view.getUrl();
                WordsLog.trace(TAG, "onProgressChanged() " + url);
                // Only translated-page URLs drive the progress bar; any other URL hides it.
                if (!TextUtils.isEmpty(url) && url.contains("translate_c") && url.contains("depth")) {
                    // Clamped to at least 5 so the bar shows some fill straight away; for example,
                    // progress 0 is displayed as 5.
                    binding.progress.setProgress(Math.max(newProgress, 5));
                    binding.progress.setVisibility(View.VISIBLE);
                    // Read the page HTML once per translated URL, when fully loaded, to check it for an error page
                    if (newProgress == 100 && (TextUtils.isEmpty(pendingUrl) || !pendingUrl.equals(url))) {
                        pendingUrl = url;
                        view.loadUrl("javascript:JsInterface.getHtml(document.documentElement.outerHTML);");
                    }
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });

        // The name must match the "JsInterface" object that the injected script calls in
        // onProgressChanged.
        binding.web.addJavascriptInterface(new JsBridge(), "JsInterface");

        if (getArguments() != null) {
            String url = getArguments().getString(URL_ARG);
            // A missing or empty URL argument loads nothing, and the WebView stays hidden.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
        // Lets Back inside the page step through the WebView's history before it closes the
        // screen.
        binding.web.setOnKeyListener((view, keyCode, event) -> handleKeyEvent(view, keyCode, event));
    }

    /**
     * Back or Escape on key release calls goBack while the WebView has history and consumes the
     * key. When there is no history it returns false, so the activity handles the key. Key-down
     * events are never consumed.
     */
    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        WordsLog.trace(TAG, "initializeWebView() ");
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                WordsLog.trace(TAG, "initializeWebView() " + binding.web.canGoBack());
                if (binding.web.canGoBack()) {
                    binding.web.goBack();
                    return true;
                }
            }
        }
        return false;
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Swaps the WebView and progress bar for the error layout. An empty or null error hides the
     * message line, and only the rest of the error layout shows.
     */
    private void displayErrorText(CharSequence error) {
        binding.web.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(View.GONE);
        if (TextUtils.isEmpty(error)) {
            binding.message.setVisibility(View.GONE);
        } else {
            binding.message.setText(error);
            binding.message.setVisibility(View.VISIBLE);
        }
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(OptionsViewModel.class);
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        binding.toolbarDivider.setVisibility(View.VISIBLE);
        binding.toolbar.title.setText(R.string.website_translation_title);
        // The toolbar cancel button behaves like the system back button.
        binding.toolbar.cancel.setOnClickListener(new WebViewBackListener(this));
        // Runs after onCreateView has filled the binding, which every step in initializeWebView
        // uses.
        initializeWebView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_web_view, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // observeUser(false) is called only when the host is a MainActivity, so any other host
        // skips the cast.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }
        super.onDestroyView();
    }

    public void loadUrl(String url) {
        binding.web.loadUrl(url);
    }

    public void setUrl(String id) {
        Bundle args = new Bundle();
        args.putString(URL_ARG, id);
        setArguments(args);
    }

    /**
     * Static entry point used by the WebViewClient and JsBridge to reach this fragment's private
     * displayErrorText.
     */
    public static void showError(WebViewFragment webFragment, CharSequence error) {
        webFragment.displayErrorText(error);
    }

    public class JsBridge {
        private final String TAG = JsBridge.class.getSimpleName();
        /**
         * Bound to the main looper because getHtml runs on a WebView background thread, and views
         * may only be changed on the main thread.
         */
        private Handler mainHandler;

        private JsBridge() {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void getHtml(String html) {
            WordsLog.trace(TAG, "getHtml() " + html);
            // Empty HTML is ignored, which leaves the WebView hidden.
            if (!TextUtils.isEmpty(html)) {
                // An error page is one whose first "td font b" match has text() equal to "error",
                // ignoring case; no match means no error.
                ArrayList<Element> errors = Jsoup.parse(html).select("td font b");
                // For example, if the first match is <td><font><b>Error</b></font></td>, hasError
                // is true; if the first match reads "Warning", it is false even when a later match
                // says Error.
                boolean hasError = errors.size() > 0 && "error".equalsIgnoreCase(errors.get(0).text());
                mainHandler.post(() -> showResult(hasError, html));
            }
        }

        private void showResult(boolean hasError, String html) {
            if (hasError) {
                // The page's h2 contents, turned from HTML into styled text, become the error
                // message. With no h2 the message is empty and its line is hidden.
                WebViewFragment.showError(WebViewFragment.this, Html.fromHtml(Jsoup.parse(html).select("h2").html()));
            } else {
                binding.web.setVisibility(View.VISIBLE);
            }
        }
    }
}
