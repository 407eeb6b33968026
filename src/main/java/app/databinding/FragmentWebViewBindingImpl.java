/*
 * Binds the web view layout, which includes a separate toolbar layout, to its abstract binding. In
 * a nine-element array, the root takes slot 0, the included toolbar takes slot 1, and views found
 * by id take slots 2 to 8. The constructor registers the toolbar as a contained binding. After
 * that, invalidation, pending checks, the lifecycle owner and execution are each forwarded to the
 * toolbar as well, so the two bindings stay in step. Toolbar changes set a dirty bit, but
 * executeBindings only clears the bits and runs the child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the toolbar at 1, and seven id-mapped views at 2 through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under the view at slot 0; the tag name, slot 1 and the layout resource
        // tell mapBindings to place a toolbar binding in that slot.
        sIncludes.setIncludes(0, 
            new String[] {"layout_simple_tool_bar"},
            new int[] {1},
            new int[] {com.selrilix.anyenglish.R.layout.layout_simple_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.web, 2);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.toolbar_divider, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.error_layout, 4);
        sViewsWithIds.put(com.fsn.cauly.R.id.icon, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.message, 6);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.progress_margin, 7);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.progress, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included toolbar is watched as local field 0, the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.legacy.widget.Space) bindings[7]
            , (app.databinding.SimpleToolBarBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding rather than being scheduled separately.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, which leaves 0x1 free for toolbar changes
                // reported through onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the toolbar's views.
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
        // Pending work in the toolbar counts as pending for the whole screen, even when this
        // binding's own flags are zero.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar, the only field counted by the
                // constructor's localFieldCount of 1.
                return onChangeToolbar((app.databinding.SimpleToolBarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included toolbar changed
    private boolean onChangeToolbar(app.databinding.SimpleToolBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The bit is ORed in, so an earlier 0x2 is kept; returning true tells the
                        // caller that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run right after this binding's flags are cleared, so both update
        // in the same pass.
        executeBindingsOn(toolbar);
    }
}
