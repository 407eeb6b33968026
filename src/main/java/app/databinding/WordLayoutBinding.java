/*
 * Abstract binding for a vocabulary word row layout. It holds final references to title and
 * subtitle texts, two ConstraintLayouts, a right-hand image and a text view. It also carries two
 * bindable values, a Book topic and a Word, each with an abstract setter for the concrete subclass
 * and a getter that reads the public field. Static factories inflate the word layout or bind an
 * existing view, with the overloads without a component supplying DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Book;

import com.selrilix.anyenglish.model.Word;

@SuppressWarnings("unchecked")
public abstract class WordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Public and bindable, so writing it directly bypasses whatever dirty marking and rebind the
   * subclass setter performs.
   */
  @Bindable
  public Book mTopic;

  /**
   * Same rule as the topic field: use setWord to have the change reach the views.
   */
  @Bindable
  public Word mWord;

  /**
   * Views are stored in the order the subclass passes them and cannot be replaced later.
   */
  public WordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout layoutView, ImageView imgRight, ConstraintLayout itemLayout,
      TextView subtitle, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.layoutView = layoutView;
    this.imgRight = imgRight;
    this.itemLayout = itemLayout;
    this.subtitle = subtitle;
    this.text = text;
  }

  @NonNull
  public static WordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WordLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_word, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching, leaving placement to the caller.
    return (WordLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_word, null, false, bindingComponent);
  }

  public static WordLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from the word layout; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WordLayoutBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_word);
  }

  /**
   * Implemented by the concrete subclass.
   */
  public abstract void setTopic(@Nullable Book topic);

  @Nullable
  public Book getTopic() {
    // Null until a topic has been set.
    return this.mTopic;
  }

  /**
   * Implemented by the concrete subclass, alongside setTopic.
   */
  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    // Returns the stored field, which is null before any word is set.
    return this.mWord;
  }
}
