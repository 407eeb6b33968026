/*
 * Declares the typed view references for the notification_dictionary layout, together with static
 * factories that return its binding. Each overload without a component passes DataBindingUtil's
 * default component and forwards to the four-argument inflate, the two-argument inflate or the
 * two-argument bind. Those call into ViewDataBinding with this layout id and cast the result back
 * to this type, so they work only when the registered binding for that layout is a subclass of
 * this one.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The five view fields are final and are set once in the constructor from the views the subclass
 * located.
 */
public abstract class NotificationDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView translates;

  @NonNull
  public final TextView word;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * NotificationDictionaryBindingImpl passes 0.
   */
  public NotificationDictionaryBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, ImageView favorite, ImageView speak,
      ImageView thumbnail, TextView translates, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.speak = speak;
    this.thumbnail = thumbnail;
    this.translates = translates;
    this.word = word;
  }

  @NonNull
  public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attach, with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent, and parent also supplies the
   * layout params when it is non-null.
   */
  @NonNull
  public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return (NotificationDictionaryBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.notification_dictionary,
    parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is left detached and gets no layout params from a
    // container.
    return (NotificationDictionaryBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.notification_dictionary,
    null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static NotificationDictionaryBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDictionaryBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view.
    return (NotificationDictionaryBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.notification_dictionary);
  }
}
