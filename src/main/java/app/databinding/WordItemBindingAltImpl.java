/*
 * Concrete NotificationDictionaryBinding for a layout with a FrameLayout root holding a thumbnail,
 * word and translations texts, and speak and favorite icons; it binds no variables. mapBindings
 * fills six slots, the root at 0 and the views found by id at 1 to 5, and the constructor passes
 * them to the parent as favorite, speak, thumbnail, translates, word. With no data, mDirtyFlags
 * only records that a rebind is pending and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public class WordItemBindingAltImpl extends NotificationDictionaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.word, 2);
        sViewsWithIds.put(R.id.translates, 3);
        sViewsWithIds.put(R.id.speak, 4);
        // Each slot number must match the index the constructor casts for that view; favorite at 5
        // is the parent's first argument.
        sViewsWithIds.put(R.id.favorite, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout containerLayout;

    /**
     * -1 sets every bit until the constructor's invalidateAll leaves just bit 0.
     */
    private long mDirtyFlags = -1L;

    public WordItemBindingAltImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WordItemBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Every id is reported as set even though the layout declares no variables.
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
