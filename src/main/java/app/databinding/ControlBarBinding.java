/*
 * Maps nine slots of a control bar layout and passes a ConstraintLayout, six ImageViews and a
 * timer TextView to ControlPanelBinding, keeping the root FrameLayout privately. Nothing is
 * data-bound. The only state is a dirty flag that invalidateAll sets and executeBindings clears.
 * setVariable stores nothing, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ControlBarBinding extends ControlPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 8 and slot 0 is the root, so the view with id container sits in slot
        // 1, which is a different view from the containerLayout field below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.container, 1);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.previous, 2);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.favorite, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.slide, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.speak, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.next, 6);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.icon_timer, 7);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.timer, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout containerLayout;

    public ControlBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids above, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ControlBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in this order: container ConstraintLayout (1), then favorite (3), icon_timer (7),
        // next (6), previous (2), slide (4), speak (5), and last the timer TextView (8). This
        // order has to match ControlPanelBinding's constructor parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // containerLayout is the root from slot 0, cast to FrameLayout.
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets the single full-refresh flag and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
