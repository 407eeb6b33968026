/*
 * Declares typed references to the in-app purchase screen's views, and the static factories that
 * create a binding for the activity_in_app_purchase layout. Each overload without a component
 * argument passes DataBindingUtil's default component on to a deprecated overload. That overload
 * hands the layout ID to ViewDataBinding, which builds the concrete subclass. The fields are final
 * and public, set once by the constructor after a subclass has located the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class ActivityInAppPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * Views must arrive in this fixed parameter order. _localFieldCount is how many observable
   * fields the subclass watches for changes.
   */
  public ActivityInAppPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBackground, LinearLayout cancelButton, LinearLayout doneButton, ImageView image,
      ContentLoadingProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.image = image;
    this.loadingBar = loadingBar;
  }

  @Deprecated
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root belongs to no view hierarchy
    // yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app_purchase, null, false, component);
  }

  public static ActivityInAppPurchaseBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInAppPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_in_app_purchase.
    return (ActivityInAppPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_in_app_purchase);
  }

  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app_purchase, root, attachToRoot, component);
  }
}
