package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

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
 * pending bindings run, included layouts are bound through their parent, and bindings wait for a
 * started lifecycle owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    private static WordEntity word(String text, String meaning) {
        WordEntity word = new WordEntity();
        word.setWord(text);
        // WordEntity.getMeaning reads the pronounce column.
        word.setPronounce(meaning);
        return word;
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemWordIsBoundByItsImplAndShowsTheWordOnceTheRebindRuns() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemWordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_word, null, false);
        activity.setContentView(binding.getRoot());
        idleMainLooper();

        assertEquals(WordSlideBindingImpl.class, binding.getClass());
        assertSame(binding.getRoot().findViewById(R.id.word_label), binding.wordLabel);
        assertSame(binding.getRoot().findViewById(R.id.favorite_button), binding.favoriteButton);
        assertSame(binding.getRoot().findViewById(R.id.index), binding.meaningText);
        assertSame(binding, DataBindingUtil.bind(null, binding.getRoot(), R.layout.item_word));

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
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.LayoutTagIds.idsByTag.entrySet()) {
            String tag = entry.getKey();
            // Only the plain layout folder exists; layouts holding a <fragment> need a fragment host.
            if (!tag.startsWith("layout/") || tag.equals("layout/activity_guide_0")
                    || tag.equals("layout/fragment_main_dictionary_0")) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
            assertNotNull(tag, binding);
            assertNotNull(tag, binding.getRoot());
        }
        AdLayoutBinding ad = DataBindingUtil.inflate(inflater, ResourceIds.LayoutRes.ACTION_PANEL, parent, true);
        assertEquals(AdLayoutBindingImpl.class, ad.getClass());
        assertSame(parent.findViewById(R.id.close_button), ad.closeButton);
    }

    @Test
    public void includedLayoutsAreBoundThroughTheirParent() {
        FragmentVocabularyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vocabulary, null, false);

        assertEquals(ItemWordBindingImpl.class, binding.history.getClass());
        assertSame(binding.emptyLayout, binding.history.getRoot().getParent());
        assertSame(binding.getRoot(), binding.toolBar.getRoot().getParent());
        assertNotSame(binding.topCard.volumeProgress, binding.topCard.sleepMode);

        binding.setWord(word("apple", "사과"));
        binding.executePendingBindings();
        assertEquals("apple", binding.history.text.getText().toString());
        assertEquals("[사과]", binding.history.subtitle.getText().toString());

        // The parent counts a change in an included binding as its own and runs it.
        binding.history.setWord(word("pear", ""));
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("pear", binding.history.text.getText().toString());
        assertEquals(View.INVISIBLE, binding.history.subtitle.getVisibility());
    }

    @Test
    public void bindingsWaitForTheLifecycleOwnerToStart() {
        TestOwner owner = new TestOwner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemWordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_word, null, false);
        binding.setLifecycleOwner(owner);
        activity.setContentView(binding.getRoot());
        idleMainLooper();

        binding.setWord(word("apple", "사과"));
        idleMainLooper();
        assertEquals("", binding.wordLabel.getText().toString());

        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals("apple", binding.wordLabel.getText().toString());
    }

    private static class TestOwner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
