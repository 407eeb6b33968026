package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

/**
 * Typed holder for fragment_vocabulary_layout_control_panel, included in the vocabulary fragment
 * as controlPanel. It holds views only and declares no variables.
 */
public abstract class ControlPanelBinding extends ViewDataBinding {
  /**
   * A view inside the layout that is named root; getRoot() of the base class is a separate
   * accessor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView statusText;

  public ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView previousButton, ImageView playButton, ImageView nextButton,
      ImageView repeatButton, ImageView favoriteButton, ImageView shareButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.repeatButton = repeatButton;
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.statusText = statusText;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and nothing is
    // attached.
    return ViewDataBinding.<ControlPanelBinding>inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned view is unattached and has no container layout params.
    return ViewDataBinding.<ControlPanelBinding>inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, null, false, component);
  }

  /**
   * Binds a control panel view that is already inflated, for example one included in another
   * layout.
   */
  public static ControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControlPanelBinding)bind(component, view, R.layout.fragment_vocabulary_layout_control_panel);
  }
}
