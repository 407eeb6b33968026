/*
 * Holds typed references to the views of fragment_vocabulary_layout_slide, plus one bindable
 * Boolean variable for sleep mode. Besides plain views it keeps three nested ProgressBarBinding
 * objects for included progress bar layouts; callers reach the inner views of those includes
 * through them. The subclass resolves every view and implements setSleepModeEnabled, while
 * getSleepModeEnabled simply returns mSleepModeEnabled. Static factories inflate the layout
 * through inflateInternal or look up the binding of an existing view, and overloads without a
 * component use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VocabularySlideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final CheckBox checkSleepMode;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dividerSlideTime;

  @NonNull
  public final View dividerVolume;

  @NonNull
  public final LinearLayout doneLayout;

  /**
   * This is a nested binding, not a view; its root is the included progress bar layout.
   */
  @NonNull
  public final ProgressBarBinding sleepMode;

  @NonNull
  public final ProgressBarBinding slideTime;

  @NonNull
  public final TextView slideTimeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final ProgressBarBinding volumeProgress;

  /**
   * A nullable Boolean. The subclass treats null like false when it unboxes the value, which hides
   * the sleep-mode bar.
   */
  @Bindable
  public Boolean mSleepModeEnabled;

  /**
   * _localFieldCount counts the observed nested bindings. The subclass passes 3, one per
   * ProgressBarBinding.
   */
  public VocabularySlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelLayout, CheckBox checkSleepMode, TextView description,
      View dividerSlideTime, View dividerVolume, LinearLayout doneLayout,
      ProgressBarBinding sleepMode, ProgressBarBinding slideTime, TextView slideTimeText,
      TextView title, TextView volumeText, ProgressBarBinding volumeProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.checkSleepMode = checkSleepMode;
    this.description = description;
    this.dividerSlideTime = dividerSlideTime;
    this.dividerVolume = dividerVolume;
    this.doneLayout = doneLayout;
    this.sleepMode = sleepMode;
    this.slideTime = slideTime;
    this.slideTimeText = slideTimeText;
    this.title = title;
    this.volumeText = volumeText;
    this.volumeProgress = volumeProgress;
  }

  @Deprecated
  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params. A null root
    // gives a detached view.
    return ViewDataBinding.<VocabularySlideBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_slide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VocabularySlideBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_slide, null, false, component);
  }

  public static VocabularySlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocabularySlideBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from the slide layout, looked up by that
    // layout id.
    return VocabularySlideBinding.<VocabularySlideBinding>bind(component, view, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_slide);
  }

  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must store the value and schedule a rebind, so the sleep-mode bar's visibility
   * follows it.
   */
  public abstract void setSleepModeEnabled(@Nullable Boolean sleepModeEnabled);

  @Nullable
  public Boolean getSleepModeEnabled() {
    return mSleepModeEnabled;
  }
}
