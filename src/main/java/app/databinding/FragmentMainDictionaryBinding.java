/*
 * Abstract binding for the main dictionary fragment layout, exposing its root ConstraintLayout and
 * the binding of the included tool bar, so callers reach the tool bar's views through toolBar
 * instead of by id lookup. Each static factory ends in inflateInternal or the base bind with
 * fragment_main_dictionary, and overloads without a component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class FragmentMainDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutToolBarBinding toolBar;

  /**
   * toolBar is a full binding built from the include, not a plain view, and the subclass supplies
   * it along with the root.
   */
  public FragmentMainDictionaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LayoutToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
  }

  @Deprecated
  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns the root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_dictionary, null, false, component);
  }

  public static FragmentMainDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.fragment_main_dictionary);
  }

  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here the caller's parent and attachToRoot flag are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_dictionary, root, attachToRoot, component);
  }
}
