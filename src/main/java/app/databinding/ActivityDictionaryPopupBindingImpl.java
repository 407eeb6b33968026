/*
 * Builds an ActivityDictionaryPopupBinding by letting mapBindings walk the inflated tree into an
 * eight-slot array, then casting each slot into the base constructor. The nested windowDictionary
 * binding is registered as contained, and invalidation, pending checks, the lifecycle owner and
 * execution are all passed down to it. No variables exist here, so the dirty flags only record
 * that a full rebind or a nested change is pending.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public class ActivityDictionaryPopupBindingImpl extends ActivityDictionaryPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 0 to 2 are the root, the include's host and the include itself, so the id-marked views
     * here start at slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at construction, so hasPendingBindings is true before the first pass.
     * Later, 0x2 means a full rebind and 0x1 means a change reported by windowDictionary.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 8 matches the slot count passed to mapBindings. This entry pairs slot 1, which becomes
        // contentLayout, with the tag window_dictionary, slot 2 and R.layout.window_dictionary.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"window_dictionary"}
                , new int[]{2}
                , new int[]{R.layout.window_dictionary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.fragment, 6);
        sViewsWithIds.put(R.id.banner_container, 7);
    }

    public ActivityDictionaryPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDictionaryPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because windowDictionary is tracked as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[6]
                , (Guideline) bindings[4]
                , (WindowDictionaryBinding) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (Toolbar) bindings[3]
                , (View) bindings[5]
        );
        // Clears the tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        setContainedBinding(this.windowDictionary);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycleOwner is forwarded to the nested binding after super.setLifecycleOwner.
        super.setLifecycleOwner(lifecycleOwner);
        this.windowDictionary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        this.windowDictionary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are 0.
        if (windowDictionary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is windowDictionary. Any other id yields false.
                return onChangeWindowDictionary((WindowDictionaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWindowDictionary(WindowDictionaryBinding WindowDictionary, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 sets a bit. Other field ids return false and leave the flags
                    // alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flags are not consulted, so every pass runs the nested binding's pending work
        // whatever bit was set.
        ViewDataBinding.executeBindingsOn(windowDictionary);
    }
}
