/*
 * Concrete ad-layout binding with no variables or expressions: it locates the layout's views once
 * and tracks a single dirty flag. mapBindings fills a six-slot array using the id table, the
 * constructor hands slots 1 to 5 to the base fields and keeps slot 0 as the root frame, and
 * invalidateAll requests a rebind that executeBindings answers by clearing the flag.
 */
package app.admanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.admanager.ResourceIds;

public class AdLayoutBindingImpl extends AdLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each layout id maps to its slot in the bindings array; slot 0 is left for the root view,
    // which is why the constructor asks mapBindings for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.IdRes.title_text, 1);
    sViewsWithIds.put(ResourceIds.IdRes.main, 2);
    sViewsWithIds.put(ResourceIds.IdRes.action_button, 3);
    sViewsWithIds.put(ResourceIds.IdRes.divider, 4);
    sViewsWithIds.put(ResourceIds.IdRes.close_button, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with all bits set, becomes 1 in invalidateAll and 0 in executeBindings; any nonzero
   * value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public AdLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }
  private AdLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int index, @Nullable Object variable) {
    // There are no variables, so every index is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }
}
