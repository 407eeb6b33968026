/*
 * Builds the binding for the notification_dictionary layout. The id table places the five child
 * views in slots 1 to 5 of a six-slot array, with the root FrameLayout in slot 0. The private
 * constructor hands the child views to the parent's fields and keeps the root in its own field.
 * The layout declares no variables or observed fields, so the dirty flag only records whether a
 * rebind has been requested, and that rebind writes nothing.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class NotificationDictionaryBindingImpl extends NotificationDictionaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The put order does not matter, because the value alone decides the slot, for example
        // word goes to slot 2.
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.thumbnail, 1);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.word, 2);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.translates, 3);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.speak, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.favorite, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public NotificationDictionaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots hold the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationDictionaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent constructor takes favorite, speak, thumbnail, translates and word in that
        // order, so bindings[5] becomes favorite and bindings[1] becomes thumbnail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no field in the parent class, so it is stored here.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root view so that a later bind() call on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is defined, so the flag is assigned rather than combined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because no expressions exist.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
