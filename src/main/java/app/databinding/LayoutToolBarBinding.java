/*
 * Gives typed access to a toolbar layout: the Toolbar root with a centered LinearLayout, a title,
 * icon and chapter images, a settings button and a divider. A concrete subclass passes the views
 * into the constructor, and callers obtain instances through the static inflate and bind methods.
 * The overloads without a component use DataBindingUtil's default and forward to variants that
 * take one. Those call ViewDataBinding with the toolbar layout resource and cast the result to
 * this type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView chapter;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of observable fields local to this binding.
   */
  public LayoutToolBarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView buttonSettings, LinearLayout center, ImageView chapter, View divider, ImageView icon,
      TextView title, Toolbar toolbar) {
    // Fields are assigned in parameter order, and the subclass passes views by array slot, so the
    // two orders must line up argument by argument.
    super(bindingComponent, root, localFieldCount);
    this.buttonSettings = buttonSettings;
    this.center = center;
    this.chapter = chapter;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static LayoutToolBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the Toolbar root comes back detached.
    return (LayoutToolBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_tool_bar, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutToolBarBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing toolbar view; the cast requires that it came from the toolbar layout.
    return (LayoutToolBarBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.layout_tool_bar);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is given, attachToRoot decides whether the toolbar is added to it.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolBarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object bindingComponent) {
    return (LayoutToolBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_tool_bar, root, attachToRoot, bindingComponent);
  }

  public static LayoutToolBarBinding bind(@NonNull View view) {
    // Same as bindWithComponent, with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
