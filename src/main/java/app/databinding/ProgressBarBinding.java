/*
 * Abstract binding for the progress bar layout. It holds final references to an icon, a seek bar
 * and a text view. Static factories inflate that layout or bind an existing view of it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with the layout resource and cast the resulting
 * concrete binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final TextView text;

  /**
   * Invoked by the concrete subclass with views it has already found. The arguments arrive in
   * icon, progress, text order.
   */
  public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatSeekBar progress, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progress = progress;
    this.text = text;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProgressBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_progress_bar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the root's layout parameters are not derived from a
    // container.
    return (ProgressBarBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.layout_progress_bar, null, false, bindingComponent);
  }

  public static ProgressBarBinding bind(@NonNull View view) {
    // Expects a view inflated from the progress bar layout and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ProgressBarBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.layout_progress_bar);
  }
}
