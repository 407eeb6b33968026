/*
 * Binds the word list layout, which includes a toolbar layout. sIncludes makes mapBindings create
 * the toolbar's binding in slot 1, while the list goes to slot 2 and the root to slot 0. The
 * toolbar binding is also local field 0: its changes set dirty bit 0x1, while invalidateAll sets
 * bit 0x2. Lifecycle owner, invalidation, pending checks and execution are each passed on to the
 * toolbar binding, so the two stay in step.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class WordListBindingImpl extends WordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 3 matches the bindings array. The include sits under the view at index 0, is
        // found by the tag name "layout_simple_tool_bar", is stored at index 1 and is built from
        // layout_simple_tool_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_simple_tool_bar"}, new int[]{1}, new int[]{com.selrilix.anyenglish.R.layout.layout_simple_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.list, 2);
    }

    public WordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.SimpleToolBarBinding) bindings[1]
            );
        this.container.setTag(null);
        // Registering the toolbar as contained makes its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not observe with the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flags or the toolbar's bindings are
        // dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending toolbar bit, but toolbar.invalidateAll on the
                // next step covers that.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.SimpleToolBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 it ORs in bit 0x1 and returns true so a rebind is scheduled, and any other
     * field id returns false without marking anything.
     */
    private boolean onChangeToolbar(app.databinding.SimpleToolBarBinding Toolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared before the toolbar runs, so a change raised during that run
            // marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
