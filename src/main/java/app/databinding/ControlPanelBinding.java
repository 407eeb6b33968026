/*
 * Gives typed access to the views of the fragment_vocabulary_layout_control_panel layout: a
 * container, six image views and a timer text. Instances come from inflating that layout or from
 * wrapping a view already inflated from it. The plain inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding's inflateInternal or bind. This class declares no bindable
 * variables, so it only exposes views.
 */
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

public abstract class ControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView slideButton;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final TextView timerText;

  /**
   * Stores the views that a concrete subclass has already located; _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  public ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView favoriteButton, ImageView timerIcon, ImageView nextButton,
      ImageView previousButton, ImageView slideButton, ImageView speakButton, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.favoriteButton = favoriteButton;
    this.timerIcon = timerIcon;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.slideButton = slideButton;
    this.speakButton = speakButton;
    this.timerText = timerText;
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
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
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
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ControlPanelBinding>inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, null, false, component);
  }

  public static ControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the control panel layout; the cast assumes the view came
    // from that layout.
    return (ControlPanelBinding)bind(component, view, R.layout.fragment_vocabulary_layout_control_panel);
  }
}
