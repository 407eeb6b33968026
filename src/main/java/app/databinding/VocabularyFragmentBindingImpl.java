/*
 * Assembles the vocabulary screen from its root layout, an inner layout and six included child
 * bindings, and pushes the screen's three variables (word, category and dictionary) into two of
 * those children. Each setter stores its value, raises its own dirty bit and requests a rebind.
 * executeBindings forwards only the values whose bit or the full-rebind bit is set, then rebinds
 * all six children. Changes reported by the children set the low six bits, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to every child, so the whole tree refreshes,
 * reports pending work and observes the same lifecycle together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;

import app.model.Book;

public class VocabularyFragmentBindingImpl extends FragmentVocabularyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 is the root and 1 the inner layout. The root includes the toolbar at slot 2
        // and the slide layout at 7, the inner layout includes word, thumbnails, dictionary and
        // control panel at 3 to 6, and slots 8 to 16 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_tool_bar", "fragment_vocabulary_layout_slide"},
            new int[] {2, 7},
            new int[] {R.layout.layout_tool_bar, R.layout.fragment_vocabulary_layout_slide});
        sIncludes.setIncludes(
            1,
            new String[] {"fragment_vocabulary_layout_word", "fragment_vocabulary_layout_thumbnails", "fragment_vocabulary_layout_dictionary", "fragment_vocabulary_layout_control_panel"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.fragment_vocabulary_layout_word, R.layout.fragment_vocabulary_layout_thumbnails, R.layout.fragment_vocabulary_layout_dictionary, R.layout.fragment_vocabulary_layout_control_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clock_layout, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.clock, 10);
        sViewsWithIds.put(R.id.root_card, 11);
        sViewsWithIds.put(R.id.expanded_image_layout, 12);
        sViewsWithIds.put(R.id.expanded_image, 13);
        sViewsWithIds.put(R.id.control_divider, 14);
        sViewsWithIds.put(R.id.advertisement, 15);
        sViewsWithIds.put(R.id.black_overlay, 16);
    }

    public VocabularyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VocabularyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per included binding, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[15]
            , (View) bindings[16]
            , (TextClock) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[14]
            , (ControlPanelBinding) bindings[6]
            , (TextClock) bindings[9]
            , (FragmentDictionaryBinding) bindings[5]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[12]
            , (VocabularyThumbnailsBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[11]
            , (VocabularySlideBinding) bindings[7]
            , (LayoutToolBarBinding) bindings[2]
            , (WordLayoutBinding) bindings[3]
            );
        // Clears the binding tags on the two bound layouts and links each of the six included
        // bindings to this one as its container.
        this.contentLayout.setTag(null);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.vocabularyList);
        this.listLayout.setTag(null);
        setContainedBinding(this.topCard);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.history);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit 0x200 replaces every other pending bit
                // because a full pass recomputes them all.
                mDirtyFlags = 0x200L;
        }
        toolBar.invalidateAll();
        history.invalidateAll();
        vocabularyList.invalidateAll();
        bottomBar.invalidateAll();
        searchBar.invalidateAll();
        topCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own bits, so a child with pending work still makes the
        // whole screen report pending.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (history.hasPendingBindings()) {
            return true;
        }
        if (vocabularyList.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (topCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 1 and 3 are the ones the setters below report through notifyPropertyChanged for
        // word, category and dictionary; any other id returns false.
        if (8 == variableId) {
            setWord((Word) variable);
        }
        else if (1 == variableId) {
            setCategory((Book) variable);
        }
        else if (3 == variableId) {
            setDictionary((Dictionary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable Word Word) {
        this.mWord = Word;
        synchronized(this) {
            // OR, so a pending full rebind or another variable's bit survives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable Book Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDictionary(@Nullable Dictionary Dictionary) {
        this.mDictionary = Dictionary;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        history.setLifecycleOwner(lifecycleOwner);
        vocabularyList.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
        topCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 5 are the six included bindings; a change with field id 0 on any of
        // them sets one of bits 0x1 to 0x20 and returns true, and other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDictionary((FragmentDictionaryBinding) object, fieldId);
            case 1 :
                return onChangeThumbnails((VocabularyThumbnailsBinding) object, fieldId);
            case 2 :
                return onChangeControlPanel((ControlPanelBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((LayoutToolBarBinding) object, fieldId);
            case 4 :
                return onChangeSlide((VocabularySlideBinding) object, fieldId);
            case 5 :
                return onChangeWord((WordLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDictionary(FragmentDictionaryBinding Dictionary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumbnails(VocabularyThumbnailsBinding Thumbnails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlide(VocabularySlideBinding Slide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlPanel(ControlPanelBinding ControlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWord(WordLayoutBinding Word, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a setter that runs during the pass leave its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Word word = mWord;
        Book category = mCategory;
        Dictionary dictionary = mDictionary;
        // 0x300 is dictionary (0x100) plus full rebind (0x200); 0x280 and 0x240 pair the
        // full-rebind bit with category and word in the same way.
        if ((dirtyFlags & 0x300L) != 0) {
            this.bottomBar.setDictionary(dictionary);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.history.setTopic(category);
        }
        // Example: setWord alone leaves the flags at 0x40, so only history.setWord runs; after
        // invalidateAll (0x200) all three setters run, passing null for any variable never set.
        if ((dirtyFlags & 0x240L) != 0) {
            this.history.setWord(word);
        }
        // Every child is rebound on every pass, whatever bits were set, so child changes that only
        // raised bits 0x1 to 0x20 are handled here.
        executeBindingsOn(toolBar);
        executeBindingsOn(history);
        executeBindingsOn(vocabularyList);
        executeBindingsOn(bottomBar);
        executeBindingsOn(searchBar);
        executeBindingsOn(topCard);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): vocabularyList
        flag 2 (0x4L): searchBar
        flag 3 (0x8L): toolBar
        flag 4 (0x10L): topCard
        flag 5 (0x20L): history
        flag 6 (0x40L): word
        flag 7 (0x80L): category
        flag 8 (0x100L): dictionary
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
