/*
 * Concrete binding for layout_finish_popup with no variables and no observed fields. mapBindings
 * fills a seven-slot array from the id table; the constructor passes six typed views to the parent
 * and keeps the root FrameLayout. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings reports true only until the next execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FinishPopupBindingImpl extends FinishPopupBinding {

    /**
     * Assigned in the static block below. It is null because the layout has no includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 6, leaving slot 0 for the root FrameLayout; that is why
        // mapBindings is given a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.finish_textview, 1);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.native_ad_parent, 2);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.native_ad_container, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.bottom_bg, 4);
        sViewsWithIds.put(com.fsn.cauly.R.id.cancel, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.done, 6);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FinishPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as in the static block. For example, bottom_bg in slot 4 becomes the first view
     * argument and cancel in slot 5 the second. A type mismatch at any slot throws
     * ClassCastException.
     */
    private FinishPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on root so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Keeps nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the dirty bit under the lock invalidateAll uses. No view is updated.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
