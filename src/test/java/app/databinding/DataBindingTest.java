/*
 * Inflates the app's layouts through DataBindingUtil under a Material theme and checks the
 * resulting bindings: the class picked for each layout tag, the views joined to its fields, and
 * when variable changes reach the views. The tag table comes from DataBinderMapperImpl and is
 * checked against BINDINGS both ways, so a layout added to or dropped from the mapper fails.
 * Variable changes are checked two ways: by idling the main looper, which runs the posted rebind,
 * and by executePendingBindings on a parent, which also runs its included bindings.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.BR;
import com.selrilix.anyenglish.DataBinderMapperImpl;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.entity.WordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.admanager.ResourceIds;
import app.admanager.databinding.AdLayoutBinding;
import app.admanager.databinding.AdLayoutBindingImpl;

/**
 * The layouts, the app's mapper and the binding runtime stand-in together: a layout inflated through
 * DataBindingUtil gets its binding class with its views joined, variables reach the views when the
 * pending bindings run, and included layouts are bound through their parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    /** The binding class of each layout that inflates on its own (not those holding a <fragment>). */
    private static final Map<String, Class<?>> BINDINGS = Map.ofEntries(
            Map.entry("layout/activity_book_list_0", BookListBindingImpl.class),
            Map.entry("layout/activity_dictionary_popup_0", ActivityDictionaryPopupBindingImpl.class),
            Map.entry("layout/activity_download_images_0", ActivityDownloadImagesBindingImpl.class),
            Map.entry("layout/activity_in_app_purchase_0", ActivityInAppPurchaseBindingImpl.class),
            Map.entry("layout/activity_main_0", MainActivityBindingImpl.class),
            Map.entry("layout/activity_native_ad_0", ActivityAdsBinding.class),
            Map.entry("layout/activity_settings_0", ActivityToolbarBinding.class),
            Map.entry("layout/activity_test_0", ActivityTestBindingImpl.class),
            Map.entry("layout/fragment_dictionary_0", SearchFragmentBinding.class),
            Map.entry("layout/fragment_dictionary_popup_0", DictionaryPopupBindingImpl.class),
            Map.entry("layout/fragment_guide_0", FragmentGuideBindingImpl.class),
            Map.entry("layout/fragment_list_0", GuidedListBindingImpl.class),
            Map.entry("layout/fragment_main_menu_0", FragmentMainMenuBindingImpl.class),
            Map.entry("layout/fragment_pager_guide_image_0", FrameImageBindingImpl.class),
            Map.entry("layout/fragment_splash_0", FragmentSplashBindingImpl.class),
            Map.entry("layout/fragment_translate_0", FragmentTranslateBindingImpl.class),
            Map.entry("layout/fragment_vocabulary_0", VocabularyFragmentBindingImpl.class),
            Map.entry("layout/fragment_vocabulary_layout_control_panel_0", ControlBarBinding.class),
            Map.entry("layout/fragment_vocabulary_layout_dictionary_0", FragmentDictionaryContentBinding.class),
            Map.entry("layout/fragment_vocabulary_layout_slide_0", VocabularySlideBindingImpl.class),
            Map.entry("layout/fragment_vocabulary_layout_thumbnails_0", VocabularyThumbnailsBindingImpl.class),
            Map.entry("layout/fragment_vocabulary_layout_word_0", ItemWordBindingImpl.class),
            Map.entry("layout/fragment_web_view_0", FragmentWebViewBindingImpl.class),
            Map.entry("layout/fragment_word_list_0", WordListBindingImpl.class),
            Map.entry("layout/item_book_0", ItemBookBindingImpl.class),
            Map.entry("layout/item_dictionary_history_0", ItemDictionaryHistoryBindingImpl.class),
            Map.entry("layout/item_header_books_0", TextItemBindingImpl.class),
            Map.entry("layout/item_header_settings_0", ItemHeaderSettingsBindingImpl.class),
            Map.entry("layout/item_header_words_0", ItemHeaderWordsBindingImpl.class),
            Map.entry("layout/item_setting_0", SettingItemBindingImpl.class),
            Map.entry("layout/item_translate_history_0", ItemSearchWordBinding.class),
            Map.entry("layout/item_word_0", WordSlideBindingImpl.class),
            Map.entry("layout/layout_finish_popup_0", FinishPopupBindingImpl.class),
            Map.entry("layout/layout_progress_bar_0", ProgressBarBindingImpl.class),
            Map.entry("layout/layout_simple_tool_bar_0", LayoutSimpleToolBarBindingImpl.class),
            Map.entry("layout/layout_tool_bar_0", LayoutToolBarBindingImpl.class),
            Map.entry("layout/notification_dictionary_0", NotificationDictionaryBindingImpl.class),
            Map.entry("layout/notification_dictionary_collapsed_0", NotificationDictionaryCollapsedBindingImpl.class),
            Map.entry("layout/window_dictionary_0", WindowDictionaryBindingImpl.class));

    /**
     * The layouts use Material components, which need a Material theme to inflate, so the inflater
     * wraps the application in one.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    /**
     * The second text goes into the pronounce column, which the vocabulary layout shows in
     * brackets, as in [사과] below.
     */
    private static WordEntity word(String text, String meaning) {
        WordEntity word = new WordEntity();
        word.setWord(text);
        // WordEntity.getPronunciation reads the pronounce column.
        word.setPronounce(meaning);
        return word;
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemWordIsBoundByItsImplAndShowsTheWordOnceTheRebindRuns() {
        // The root is attached to a set-up activity and the looper is idled before any check, so
        // the binding is examined on an attached view.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemWordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_word, null, false);
        activity.setContentView(binding.getRoot());
        idleMainLooper();

        // item_word comes out as WordSlideBindingImpl, the class BINDINGS lists for it; the
        // meaningText field is joined to the view with id index.
        assertEquals(WordSlideBindingImpl.class, binding.getClass());
        assertSame(binding.getRoot().findViewById(R.id.word_label), binding.wordLabel);
        assertSame(binding.getRoot().findViewById(R.id.favorite_button), binding.favoriteButton);
        assertSame(binding.getRoot().findViewById(R.id.index), binding.meaningText);
        // Binding a root that already has a binding returns that same binding rather than a new
        // one.
        assertSame(binding, DataBindingUtil.bind(null, binding.getRoot(), R.layout.item_word));

        // setVariable reports whether the layout takes the variable: word yes, wordImage no; the
        // label stays empty until the rebind runs.
        assertTrue(binding.setVariable(BR.word, word("apple", "사과")));
        assertFalse(binding.setVariable(BR.wordImage, null));
        assertEquals("", binding.wordLabel.getText().toString());
        // Nothing in the app calls executePendingBindings: the change is posted to the main thread.
        idleMainLooper();
        assertEquals("apple", binding.wordLabel.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void everyBoundLayoutInflatesToItsBinding() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        int inflated = 0;
        // Each layout/ tag in the mapper, apart from the two skipped ones, is inflated into a
        // detached parent and must give the class BINDINGS names (a missing entry gives null and
        // fails); the count then shows BINDINGS has no extra entry.
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.LayoutTagIds.idsByTag.entrySet()) {
            String tag = entry.getKey();
            // Only the plain layout folder exists; layouts holding a <fragment> need a fragment host.
            if (!tag.startsWith("layout/") || tag.equals("layout/activity_guide_0")
                    || tag.equals("layout/fragment_main_dictionary_0")) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
            assertEquals(tag, BINDINGS.get(tag), binding.getClass());
            inflated++;
        }
        assertEquals(BINDINGS.size(), inflated);
        // The ad panel layout, found through ResourceIds, is inflated attached, so the parent's
        // findViewById reaches its close button, which must be the binding's own field.
        AdLayoutBinding ad = DataBindingUtil.inflate(inflater, ResourceIds.LayoutRes.ACTION_PANEL, parent, true);
        assertEquals(AdLayoutBindingImpl.class, ad.getClass());
        assertSame(parent.findViewById(R.id.close_button), ad.closeButton);
    }

    @Test
    public void includedLayoutsAreBoundThroughTheirParent() {
        FragmentVocabularyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vocabulary, null, false);

        // history is an included item_word, bound here by ItemWordBindingImpl rather than the
        // WordSlideBindingImpl it gets when inflated alone; it hangs under emptyLayout, while
        // toolBar sits directly under the root.
        assertEquals(ItemWordBindingImpl.class, binding.history.getClass());
        assertSame(binding.emptyLayout, binding.history.getRoot().getParent());
        assertSame(binding.getRoot(), binding.toolBar.getRoot().getParent());
        // The two topCard fields must be different views, so each id is joined to its own view.
        assertNotSame(binding.topCard.volumeProgress, binding.topCard.sleepMode);

        // Setting the word on the parent reaches the included binding's text and bracketed
        // subtitle once the pending bindings run.
        binding.setWord(word("apple", "사과"));
        binding.executePendingBindings();
        assertEquals("apple", binding.history.text.getText().toString());
        assertEquals("[사과]", binding.history.subtitle.getText().toString());

        // The parent counts a change in an included binding as its own and runs it.
        binding.history.setWord(word("pear", ""));
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("pear", binding.history.text.getText().toString());
        // An empty pronunciation hides the subtitle as INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, binding.history.subtitle.getVisibility());
    }
}
