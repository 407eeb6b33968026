/*
 * Binds a layout's seven views that have ids, plus its root, to the button, container and root
 * fields that ActivityNativeAdBinding declares, and binds no data beyond that. The constructor
 * maps the view tree into an eight-slot array, hands each slot to the superclass, stores itself on
 * the root and marks itself dirty. invalidateAll and executeBindings only set and clear a single
 * dirty flag, and requestRebind schedules that clearing pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAdsBinding extends ActivityNativeAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with its slot in the array that mapBindings fills, and slot 0 is kept
        // for the root. For example, button_facebook lands in slot 1 and becomes facebookButton,
        // and container lands in slot 7 and becomes containerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_facebook, 1);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_admob, 2);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_sequentially, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_fb_banner, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_admob_banner, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.button_admix_banner, 6);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.container, 7);
    }

    public ActivityAdsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The casts follow the superclass's parameter order, not
        // slot order, so slot 6 (button_admix_banner) comes first as admixBannerButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the binding can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes sure a first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Flag 0x1 is the only flag this binding defines and stands for a full refresh. requestRebind
     * then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flag.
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
     * Ignores both arguments and reports true for any id.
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
     * With no variables to apply, a rebind only clears the dirty flag under the lock.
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
