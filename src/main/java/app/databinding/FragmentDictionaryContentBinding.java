/*
 * Binds a Dictionary's translation list into four text views, one list index per view.
 * setDictionary, or setVariable with id 3, stores the dictionary, raises flag 0x1 and requests a
 * rebind; invalidateAll raises flag 0x2. executeBindings takes and clears the flags under the
 * lock. If either flag is set, it reads getTranslations() and calls BindingAdapters.bindTranslates
 * once for each of the four views. The other eight mapped views are passed to
 * FragmentDictionaryBinding but are not updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.model.Dictionary;

public class FragmentDictionaryContentBinding extends FragmentDictionaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 5 to 12. Slots 1 to 4 have no id entry and are located without one; they
        // are the four views updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.translates, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.vertical_bar, 6);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.guide_vertical, 7);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.text_first, 8);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.text_second, 9);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.text_third, 10);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.text_fourth, 11);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.visible, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDictionaryContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root 0, the four bound text views 1 to 4, and the eight id'd views 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDictionaryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes wordText, 4 pronunciationText, 2 typeText and 3 exampleText. text_first
        // to text_fourth are slots 8, 9, 10 and 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four views updated in executeBindings have their tags cleared.
        this.wordText.setTag(null);
        this.pronunciationText.setTag(null);
        this.typeText.setTag(null);
        this.exampleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh flag. It passes the 0x3 mask in executeBindings exactly like a
     * dictionary change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 = dictionary
        if (3 == variableId) {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            setDictionary((Dictionary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDictionary(@Nullable Dictionary dictionary) {
        this.mDictionary = dictionary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable handles.
        notifyPropertyChanged(3);
        // Schedules executeBindings, which will see flag 0x1 together with any flags already
        // pending, since flags are OR'd in.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter that runs during this
        // pass sets fresh flags and requests another rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dictionary dictionary = mDictionary;
        java.util.List<java.lang.String> dictionaryTranslations = null;

        // Mask 0x3 covers flag 0 (dictionary) and flag 1 (full refresh). For example,
        // setDictionary alone leaves 0x1, and 0x1 & 0x3 = 0x1, so the list is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null dictionary leaves dictionaryTranslations null, and that null is still
                // passed to the adapters below.
                if (dictionary != null) {
                    // read dictionary.translations
                    dictionaryTranslations = dictionary.getTranslations();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a list index and an id: index 0 goes with text_first, 1 with
            // text_second, 2 with text_third and 3 with text_fourth, so index n pairs with the
            // (n+1)th text id.
            app.ui.BindingAdapters.bindTranslates(this.wordText, dictionaryTranslations, 0, com.selrilix.anyenglish.R.id.text_first);
            app.ui.BindingAdapters.bindTranslates(this.pronunciationText, dictionaryTranslations, 3, com.selrilix.anyenglish.R.id.text_fourth);
            app.ui.BindingAdapters.bindTranslates(this.typeText, dictionaryTranslations, 1, com.selrilix.anyenglish.R.id.text_second);
            app.ui.BindingAdapters.bindTranslates(this.exampleText, dictionaryTranslations, 2, com.selrilix.anyenglish.R.id.text_third);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dictionary
        flag 1 (0x2L): null
    flag mapping end*/
}
