/*
 * Abstract binding for the simple toolbar layout. It holds final references to a cancel image, a
 * title text and the toolbar itself. Static factories inflate the layout or bind an already
 * inflated view. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which hand the layout resource to ViewDataBinding and cast its
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SimpleToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the views from the concrete subclass in cancel, title, toolbar order and stores them
   * once.
   */
  public SimpleToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SimpleToolBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_simple_tool_bar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given and the view is not attached, so the caller must place the returned root.
    return (SimpleToolBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_simple_tool_bar, null, false, bindingComponent);
  }

  public static SimpleToolBarBinding bind(@NonNull View view) {
    // Works on a view already inflated from the toolbar layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleToolBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SimpleToolBarBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.layout_simple_tool_bar);
  }
}
