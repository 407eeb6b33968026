/*
 * Binds a Book's category into the title text view of an item rooted in a ConstraintLayout.
 * setBook, or setVariable with id 1, stores the book, sets dirty bit 0, notifies property
 * listeners and asks for a rebind. executeBindings later snapshots and clears the flags under a
 * lock. When bit 0 or the full-invalidation bit 1 is set, it reads the category and hands it to
 * BindingAdapters.bindLocalText. A null book passes a null category to that adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextItemBindingImpl extends ItemHeaderBooksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, yet the title text still fills slot 1 of the array; its
        // tag is cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText receives data, so its tag is cleared just like the root's.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        if (1 == variableId) {
            setBook((app.model.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable app.model.Book Book) {
        this.book = Book;
        synchronized(this) {
            // ORing keeps other pending bits, so a setBook made before the first pass still leaves
            // bit 1 from invalidateAll pending.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for book.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setBook that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookCategory = null;
        app.model.Book book = this.book;

        // Mask 0x3 covers both bits. After setBook, 0x1 & 0x3 = 0x1, so the category is read; with
        // no bits set, the view keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (book != null) {
                    // read book.category
                    bookCategory = book.getCategory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.BindingAdapters.bindLocalText(this.titleText, bookCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
