/*
 * Binds a Book's name into the header TextView of the word-list header item. setCategory, called
 * directly or through setVariable with binding id 1, stores the book, sets flag 0x1 and asks for a
 * rebind. invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock,
 * then, if either bit is set, writes the name and passes the book to
 * BindingAdapters.bindHeaderTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Book;

public class ItemHeaderWordsBindingImpl extends ItemHeaderWordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the TextView. Both are found by tags, since there is
        // no ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The TextView is also located by its tag, so that tag is cleared here once the view is
        // held.
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1, so a full invalidation stays distinct from a category
                // change. executeBindings tests both bits through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the category variable
        if (1 == variableId) {
            setCategory((Book) variable);
        }
        else {
            // Any other id is reported as unknown, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Book Category) {
        // executeBindings reads mCategory only after taking the flags, so the value bound is the
        // one present at that read.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers of this binding that property id 1, the category, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying, then clearing under the lock means a setCategory during the view updates
            // raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category0 = null;
        app.model.Book category = mCategory;

        // Example: after only setCategory, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // updated. After only invalidateAll it is 0x2, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null category, category0 stays null and the TextView is given null text.
            if (category != null) {
                // read category.name
                category0 = category.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, category0);
            // Runs after setText and receives the Book itself, which may be null.
            app.ui.BindingAdapters.bindHeaderTitle(this.headerText, category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
