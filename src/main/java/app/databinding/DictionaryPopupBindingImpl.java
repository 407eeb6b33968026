/*
 * Concrete binding for the dictionary popup. It copies the layout's id-tagged views into the
 * base-class fields and keeps a dirty-flag word for rebinds. The constructor asks mapBindings for
 * five slots, with the root in slot 0 and the four ids filling slots 1 to 4, then marks itself
 * dirty through invalidateAll. No values are bound, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DictionaryPopupBindingImpl extends DictionaryPopupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id is paired with the slot where mapBindings stores that view. The private constructor
    // reads the same slots; for example, slot 3 holds the close ImageView.
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.guide_line, 1);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.content, 2);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.close, 3);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.fragment, 4);
  }

  public DictionaryPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 is the root at index 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DictionaryPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    // Clearing the root's tag and then calling setRootTag leaves the root tagged with this binding
    // object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with a rebind pending, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier flags collapse into the single full-rebind bit.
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
      // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
      // across threads.
      mDirtyFlags = 0;
    }
  }
  // nonzero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
