/*
 * Binds the toolbar layout's views to LayoutToolBarBinding by mapping six ids to slots 1 to 6 of a
 * seven-element array, with the Toolbar root at slot 0. The private constructor casts each slot to
 * its field in the order the superclass expects. There are no variables or observed fields, so the
 * single dirty bit only records that a rebind was requested. executeBindings clears that bit
 * without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutToolBarBindingImpl extends LayoutToolBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers do not follow field order: the constructor reads slots 5, 2, 1, 6, 3 and 4,
        // then 0 for the root, to match the superclass parameter list.
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.chapter, 1);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.center, 2);
        sViewsWithIds.put(com.fsn.cauly.R.id.icon, 3);
        sViewsWithIds.put(com.fsn.cauly.R.id.title, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_settings, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.divider, 6);
    }

    public LayoutToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The root is the toolbar field itself, so clearing its tag and calling setRootTag ties
        // the root view to this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; hasPendingBindings reports true until
                // executeBindings resets it to zero.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
