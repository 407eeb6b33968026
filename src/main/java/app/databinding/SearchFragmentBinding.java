/*
 * Concrete binding for a search screen. It extends DictionaryFragmentBinding and passes it eleven
 * views gathered by mapBindings: the root plus ten id-mapped views, among them tabs, an edit
 * field, clear, history and search buttons, a view pager, a spacer, and a history card with its
 * list. The constructor marks a full rebind as pending. No values are bound, so executeBindings
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchFragmentBinding extends DictionaryFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers from this table index the bindings array read by the private constructor. Slot
    // 0 is left for the root.
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.tabs, 1);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.edit_layout, 2);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.edit_text, 3);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.clear, 4);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.history, 5);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.search, 6);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.viewpager, 7);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.history_margin, 8);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.layout_history, 9);
    sViewsWithIds.put(com.selrilix.anyenglish.R.id.histories, 10);
  }

  public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ten ids listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order. For example, the
    // clear ImageView from slot 4 comes first, and the root ConstraintLayout from slot 0 is the
    // eighth argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (androidx.legacy.widget.Space) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (com.selrilix.chinese.words.ui.ToggleViewPager) bindings[7]
        );
    this.wordView.setTag(null);
    // Marks the root view as belonging to this binding.
    setRootTag(root);
    // Leaves a rebind pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Clearing under the lock matches invalidateAll and hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // nonzero while a rebind is pending
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
