/*
 * Shows one web page in a data-bound WebView with JavaScript turned on. The URL travels through
 * the fragment's arguments. newInstance stores it with setUrl, and onActivityCreated reads it back
 * and loads it; by that point onCreateView has already filled the binding.
 */
package app.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.FragmentWebViewBinding;
import app.viewmodel.OptionsViewModel;

import com.selrilix.anyenglish.R;

public class SimpleWebViewFragment extends BaseBindingFragment<FragmentWebViewBinding> {
    public static final String URL_ARG = "url";
    private static final String TAG = SimpleWebViewFragment.class.getSimpleName();
    private OptionsViewModel viewModel;

    public static SimpleWebViewFragment newInstance(String url) {
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        // Keeping the URL in the arguments Bundle rather than in a field lets it outlive the
        // system recreating the fragment.
        fragment.setUrl(url);
        return fragment;
    }

    private void initWebView() {
        binding.web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // passing them to another app.
        binding.web.setWebViewClient(new WebViewClient());

        if (getArguments() != null) {
            String url = getArguments().getString(URL_ARG);
            // A missing or empty URL leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(OptionsViewModel.class);
        initWebView();
    }

    public void loadUrl(String url) {
        binding.web.loadUrl(url);
    }

    public void setUrl(String url) {
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_web_view, container);
        return binding.getRoot();
    }
}
