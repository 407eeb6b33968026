/*
 * Gives typed access to the list screen's views: a recycler view, a content layout, an empty-state
 * layout with an icon, and a guideline for placement. A concrete subclass builds the object by
 * passing the views in, and callers obtain instances through the static inflate and bind methods.
 * The methods without a component argument supply DataBindingUtil's default and forward to the
 * deprecated variants. Those call ViewDataBinding with the list layout resource and cast the
 * returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of observable fields local to this binding.
   */
  public FragmentListBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline guideline, ImageView icon, RecyclerView recyclerView,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout) {
    // The view arguments come in the order guideline, icon, recycler, content, empty, which
    // differs from the field declaration order, so a subclass must pass them by this parameter
    // order.
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false: the root view comes back detached and without a
    // container's layout parameters.
    return (FragmentListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_list, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentListBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view instead of inflating a new one; the cast only succeeds if the view
    // belongs to the list layout.
    return (FragmentListBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_list);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null here; LayoutInflater ignores attachToRoot when there is no parent to attach
    // to.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object bindingComponent) {
    return (FragmentListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    // Delegates with the default component, in the same way the inflate overloads fill it in.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
