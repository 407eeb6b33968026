/*
 * Holds typed references to the views of the activity_test layout, a button and five image views,
 * each stored once as a final field at construction. The static factories either inflate the
 * layout through inflateInternal or look up the binding of an already inflated view through the
 * base bind. Overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the overload that takes one explicitly. The subclass resolves the actual views and
 * passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * _localFieldCount sets how many observable local fields the base class tracks. The view
   * arguments arrive already resolved by the subclass in this exact order.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned tree is detached and the
    // caller must add its root to a container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from activity_test, looked up by that layout
    // id.
    return ActivityTestBinding.<ActivityTestBinding>bind(component, view, com.selrilix.anyenglish.R.layout.activity_test);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and goes through the two-argument inflate,
    // which passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and a null root gives a detached view.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_test, root, attachToRoot, component);
  }
}
