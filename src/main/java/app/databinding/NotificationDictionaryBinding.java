package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the notification_dictionary layout: two action icons, a thumbnail, and the word with
 * its translations.
 */
public abstract class NotificationDictionaryBinding extends ViewDataBinding {
  @e.b.i0
  public final ImageView favorite;

  @e.b.i0
  public final ImageView speak;

  @e.b.i0
  public final ImageView thumbnail;

  @e.b.i0
  public final TextView translates;

  @e.b.i0
  public final TextView word;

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

  @e.b.i0
  public static NotificationDictionaryBinding inflate(@e.b.i0 android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attach, with e.n.l_2.i() as the component.
    return inflate(inflater, e.n.l_2.i());
  }

  @e.b.i0
  public static NotificationDictionaryBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 android.view.ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, e.n.l_2.i());
  }

  @e.b.i0
  @Deprecated
  public static NotificationDictionaryBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 android.view.ViewGroup parent, boolean attachToParent,
      @e.b.j0 Object component) {
    // When attachToParent is true, the inflated root is added to parent. parent may be null and is
    // then ignored.
    return (NotificationDictionaryBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.notification_dictionary,
    parent, attachToParent, component);
  }

  @e.b.i0
  @Deprecated
  public static NotificationDictionaryBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 Object component) {
    return (NotificationDictionaryBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.notification_dictionary,
    null, false, component);
  }

  /**
   * view is expected to be the root of a notification_dictionary layout. It is bound against that
   * layout id.
   */
  public static NotificationDictionaryBinding bind(@e.b.i0 android.view.View view) {
    return bind(view, e.n.l_2.i());
  }

  @Deprecated
  public static NotificationDictionaryBinding bind(@e.b.i0 android.view.View view,
      @e.b.j0 Object component) {
    return (NotificationDictionaryBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.notification_dictionary);
  }
}
