/*
 * Concrete progress bar binding. mapBindings fills four slots: slot 0 is the root
 * ConstraintLayout, and the three ids in the table give slots 1 to 3. The root has no base-class
 * field, so it is kept in a private field. Since nothing is bound to values, the dirty flags are
 * only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBarBindingImpl extends ProgressBarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ids come from two different R classes. The slot numbers fix array positions, so the seek
    // bar sits in slot 3 even though it is the constructor's second view argument.
    sViewsWithIds.put(com.fsn.cauly.R.id.icon, 1);
    sViewsWithIds.put(com.fsn.cauly.R.id.text, 2);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.progress, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is always the root passed in, so this cast relies on the layout's top element being a
    // ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After its tag is cleared, the root is tagged with this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any rebind reason is reduced to the one full-rebind bit.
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
      // Resets under the lock, so hasPendingBindings reports false once this returns.
      mDirtyFlags = 0;
    }
  }
  // nonzero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
