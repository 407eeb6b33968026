/*
 * Fills the banner, fragment and root fields of ActivitySettingsBinding, and also keeps an app bar
 * that holds an included toolbar layout with its own SimpleToolBarBinding. The constructor maps
 * five slots, passes three of them to the superclass, keeps the app bar and the child binding, and
 * registers the child as contained. Invalidation, the pending-bindings check, the lifecycle owner
 * and executeBindings are each forwarded to the toolbar binding, so the child is refreshed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public class ActivityToolbarBinding extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 root, 1 app bar, 2 the included toolbar's binding, 3 fragment
        // and 4 banner_container. The include is declared on the view in slot 1, and its binding
        // is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"layout_simple_tool_bar"}, new int[] {2}, new int[] {com.selrilix.anyenglish.R.layout.layout_simple_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.fragment, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.banner_container, 4);
    }
    // views
    @NonNull
    private final AppBarLayout appBar;
    @Nullable
    private final SimpleToolBarBinding toolbar;

    public ActivityToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (banner_container) becomes bannerContainer, and slot 3 (fragment) becomes
        // fragmentContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        // Slot 2 holds the child binding object built for the include, not a view.
        this.toolbar = (app.databinding.SimpleToolBarBinding) bindings[2];
        // Registers the toolbar as a binding contained by this one, so the two are tied together.
        setContainedBinding(this.toolbar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run after toolbar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    /**
     * Dirties the toolbar as well, so a full refresh of this binding also refreshes the included
     * layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the child has any, even if this binding's own flag is
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears this binding's flag, then has the child run its own pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
