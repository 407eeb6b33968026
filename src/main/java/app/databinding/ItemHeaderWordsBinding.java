/*
 * Holds the single header TextView and the bindable category of the word-list header item, with
 * static factories that inflate or bind the item_header_words layout. The category is read through
 * a plain getter. setCategory is abstract, so a subclass stores the value and schedules the
 * header's rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Book;

import com.selrilix.anyenglish.R;

public abstract class ItemHeaderWordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Public so the subclass's binding code can read it directly. It is null until a category is
   * set.
   */
  @Bindable
  public Book mCategory;

  public ItemHeaderWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public abstract void setCategory(@Nullable Book category);

  @Nullable
  public Book getCategory() {
    return mCategory;
  }

  @Deprecated
  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a container as root with attachToRoot false gives the item layout parameters without
    // adding it to that container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_words, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_words, null, false, component);
  }

  public static ItemHeaderWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_header_words.
    return (ItemHeaderWordsBinding)ViewDataBinding.bind(component, view, R.layout.item_header_words);
  }

  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
