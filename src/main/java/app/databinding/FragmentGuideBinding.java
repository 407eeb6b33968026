/*
 * Holds typed references to the guide screen's views (a view pager, an indicator row, and a start
 * row with its label and forward icon) and offers static ways to obtain them. The overloads that
 * take no component fill in DataBindingUtil's default component and forward to the variants that
 * take one. Those pass the guide layout resource to ViewDataBinding and cast the result back to
 * this type. A concrete subclass looks the views up and hands them to the constructor, so each
 * field is set once and never replaced.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconForward;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of observable fields local to this binding.
   */
  public FragmentGuideBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconForward, LinearLayout indicatorLayout, LinearLayout startLayout,
      TextView startText, ViewPager viewPager) {
    // The base class keeps the component, the root view and the count of observed fields; the view
    // fields below are only assigned, never checked for null.
    super(bindingComponent, root, localFieldCount);
    this.iconForward = iconForward;
    this.indicatorLayout = indicatorLayout;
    this.startLayout = startLayout;
    this.startText = startText;
    this.viewPager = viewPager;
  }

  @Deprecated
  @NonNull
  public static FragmentGuideBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no container's layout parameters are
    // applied; use the three-argument inflate when a parent is at hand.
    return (FragmentGuideBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_guide, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentGuideBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that already exists instead of inflating a new one; the cast only succeeds if
    // the view came from the guide layout.
    return (FragmentGuideBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_guide);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through unchanged: with attachToRoot true the new views are added to root,
    // with false root only supplies layout parameters.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object bindingComponent) {
    return (FragmentGuideBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_guide, root, attachToRoot, bindingComponent);
  }

  public static FragmentGuideBinding bind(@NonNull View view) {
    // Same as bindWithComponent, with DataBindingUtil's default component filled in.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
