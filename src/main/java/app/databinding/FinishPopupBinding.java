/*
 * Holds typed references to the layout_finish_popup views: a message text, a scroll view and frame
 * container used for a native ad, a bottom background view, and cancel and done rows. All of them
 * are fixed at construction as final fields. The static factories inflate the layout through
 * inflateInternal or fetch the binding of an existing view through the base bind. Overloads
 * without a component first fetch DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FinishPopupBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout done;

  @NonNull
  public final TextView finishTextview;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final ScrollView nativeAdParent;

  /**
   * bottomBg is typed only as View, so callers can use only generic View operations on it without
   * a cast.
   */
  public FinishPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, LinearLayout cancel, LinearLayout done, TextView finishTextview,
      FrameLayout nativeAdContainer, ScrollView nativeAdParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.cancel = cancel;
    this.done = done;
    this.finishTextview = finishTextview;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdParent = nativeAdParent;
  }

  @Deprecated
  @NonNull
  public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, giving the caller a detached root.
    return ViewDataBinding.<FinishPopupBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_finish_popup, null, false, component);
  }

  public static FinishPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinishPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from layout_finish_popup by that layout id.
    return FinishPopupBinding.<FinishPopupBinding>bind(component, view, com.selrilix.anyenglish.R.layout.layout_finish_popup);
  }

  @NonNull
  public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the default component is added here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout params. With true,
    // the popup view is added to root.
    return ViewDataBinding.<FinishPopupBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_finish_popup, root, attachToRoot, component);
  }
}
