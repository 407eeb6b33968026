/*
 * Data-binding class for the ad layout, exposing its title text, main frame, divider, action
 * button and close button as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the ad_layout resource, and bind wraps a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component, so callers normally use those. AdLayoutBindingImpl supplies the located views to the
 * constructor from its mapped bindings array.
 */
package app.admanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.admanager.ResourceIds;

public abstract class AdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already located in the layout, so each field is set once here;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout main, View divider, Button actionButton, Button closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.main = main;
    this.titleText = titleText;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, ResourceIds.LayoutRes.ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, ResourceIds.LayoutRes.ad_layout, null, false, component);
  }

  public static AdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ad_layout, which is the layout id
    // passed for the lookup.
    return (AdLayoutBinding)bind(component, view, ResourceIds.LayoutRes.ad_layout);
  }
}
