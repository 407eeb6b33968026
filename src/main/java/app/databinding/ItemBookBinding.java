/*
 * Abstract binding for one book row: it holds the row's name text, favorite checkbox, count text
 * and speak icon, plus two bindable variables, the Book shown and the BookActionListener that
 * receives clicks. The setters are left to the subclass so it can mark state dirty and schedule a
 * rebind, while the getters here only return the stored fields. Each static factory ends in
 * inflateInternal or the base bind with item_book, passing DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Book;
import app.dictionary.ui.BookListAdapter.BookActionListener;
import com.selrilix.anyenglish.R;

public abstract class ItemBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final CheckBox favoriteCheck;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView speakButton;

  /**
   * Assigned by setBook in the subclass; read when views are rebound and again when a click
   * arrives.
   */
  @Bindable
  public Book mBook;

  @Bindable
  public BookActionListener mListener;

  public ItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, CheckBox favoriteCheck, TextView countView, ImageView speakButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.favoriteCheck = favoriteCheck;
    this.countView = countView;
    this.speakButton = speakButton;
  }

  /**
   * Implementations must request a rebind as well as store the value, since writing mBook alone
   * leaves the row showing old data.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setListener(@Nullable BookActionListener listener);

  @Nullable
  public BookActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book, null, false, component);
  }

  public static ItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.item_book);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
