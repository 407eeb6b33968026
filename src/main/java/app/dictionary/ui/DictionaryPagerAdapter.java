/*
 * Serves one web-view page per translator in a ViewPager and points every page at the current
 * search query. Fragments are cached by page position, both when getItem creates them and when
 * instantiateItem returns one the FragmentManager already held, so setQuery can reach each live
 * page. setQuery encodes the query, rebuilds each cached page's URL from its translator, and loads
 * it right away only on pages that are at least started.
 */
package app.dictionary.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.selrilix.anyenglish.module.DictionaryModule;

import androidx.fragment.app.FragmentPagerAdapter;

import app.settings.SimpleWebViewFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class DictionaryPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = DictionaryPagerAdapter.class.getSimpleName();
    private List<DictionaryModule.Translator> translators;
    private Resources resources;
    private String query;
    /**
     * Page position to fragment; filled by getItem and by instantiateItem.
     */
    private SparseArray<SimpleWebViewFragment> fragments;

    public DictionaryPagerAdapter(FragmentManager fm, List<DictionaryModule.Translator> translators, Resources resources) {
        super(fm);
        this.translators = translators;
        this.resources = resources;
        this.fragments = new SparseArray<>();
    }

    private String buildTranslatorUrl(DictionaryModule.Translator translator) {
        // The GOOGLE format takes two arguments, the device language code and then the query;
        // every other format takes the query alone.
        return translator == DictionaryModule.Translator.GOOGLE ?
                String.format(Locale.getDefault(), translator.getUrlFormat(), Locale.getDefault().getLanguage(), query) :
                String.format(Locale.getDefault(), translator.getUrlFormat(), query);
    }

    @Override
    public int getCount() {
        return translators != null ? translators.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        SimpleWebViewFragment fragment = fragments.get(position);
        if (fragment == null) {
            // Without a query the page is created empty; its URL is set later by setQuery through
            // the cache.
            if (!TextUtils.isEmpty(query))
                fragment = SimpleWebViewFragment.newInstance(buildTranslatorUrl(translators.get(position)));
            else
                fragment = new SimpleWebViewFragment();  // when the query is empty
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored by the FragmentManager without calling
        // getItem, so it is recorded here as well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof SimpleWebViewFragment) {
            fragments.put(position, (SimpleWebViewFragment) item);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return translators.get(position).getDisplayName(resources);
    }

    public void setQuery(final String query) {
        try {
            // Encoded as a form value, so "good morning" becomes "good+morning" before it is
            // placed in the URL.
            this.query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            this.query = query;
            e.printStackTrace();
        }

        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            SimpleWebViewFragment fragment = fragments.valueAt(i);
            // the key is the page position the fragment was created for
            String translatorUrl = buildTranslatorUrl(translators.get(fragments.keyAt(i)));
            fragment.setUrl(translatorUrl);
            Lifecycle lifecycle = fragment.getLifecycle();
            // Pages below STARTED only receive the new URL through setUrl; started pages also
            // reload it now.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                fragment.loadUrl(translatorUrl);
            }
        }
    }


}
