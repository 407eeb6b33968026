/*
 * Exposes the views of the activity_main layout: three frame containers, a splash view and the
 * binding of the included finish popup. The plain inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass R.layout.activity_main to
 * ViewDataBinding's inflateInternal or bind. No bindable variables are declared, so instances
 * serve only as typed view holders.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentFull;

  /**
   * Holds the included popup's own binding rather than its root view, so the popup's views and
   * bindings are reached through it.
   */
  @NonNull
  public final FinishPopupBinding finishPopup;

  @NonNull
  public final View splash;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, FrameLayout fragment, FrameLayout fragmentFull,
      FinishPopupBinding finishPopup, View splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.fragment = fragment;
    this.fragmentFull = fragmentFull;
    this.finishPopup = finishPopup;
    this.splash = splash;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated activity
    // layout stays detached.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
