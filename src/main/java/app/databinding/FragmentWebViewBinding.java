/*
 * Exposes the web view screen's views: the web view, an included toolbar held as its own
 * SimpleToolBarBinding, a divider, a progress bar with a spacer, and an error layout with an icon
 * and a message. The static inflate and bind methods resolve to ViewDataBinding calls with the web
 * view layout resource. They fill in DataBindingUtil's default component when the caller gives
 * none. Because the toolbar is a nested binding rather than a plain view, code reaches the
 * toolbar's views through that binding's own fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final Space progressMargin;

  /**
   * A child binding for the included toolbar layout; the concrete subclass keeps it in step with
   * this one for invalidation, pending checks, lifecycle owner and execution.
   */
  @NonNull
  public final SimpleToolBarBinding toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final WebView web;

  /**
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of observable fields local to this binding.
   */
  public FragmentWebViewBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout errorLayout, ImageView icon, TextView message,
      ContentLoadingProgressBar progress, Space progressMargin, SimpleToolBarBinding toolbar,
      View toolbarDivider, WebView web) {
    // The concrete subclass passes 1 for localFieldCount, giving the base class one observed slot,
    // which it uses for the included toolbar.
    super(bindingComponent, root, localFieldCount);
    this.errorLayout = errorLayout;
    this.icon = icon;
    this.message = message;
    this.progress = progress;
    this.progressMargin = progressMargin;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.web = web;
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Builds a detached tree with no parent, so layout parameters that depend on a container are
    // not set.
    return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_web_view, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentWebViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps views already inflated from the web view layout; a view from any other layout fails
    // the cast.
    return (FragmentWebViewBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_web_view);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged to inflateWithParent, together with the default
    // component.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object bindingComponent) {
    return (FragmentWebViewBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    // Same as bindWithComponent, using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
