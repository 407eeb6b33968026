/*
 * Declares the three text views of one item_translate_history row plus two bindable variables: a
 * TranslationRecord and a click handler type from the translation fragment's history adapter. The
 * setters are abstract, so the concrete binding decides how each variable reaches the views and is
 * marked for rebind; the getters just return the fields. Rows come from inflating
 * item_translate_history or from wrapping a view already inflated from it, with the plain
 * overloads supplying DataBindingUtil's default component.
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

import com.selrilix.anyenglish.R;

import app.model.TranslationRecord;
import app.settings.TranslateFragment;

public abstract class TranslateHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyDate;

  @NonNull
  public final TextView historyWord;

  @NonNull
  public final TextView translationText;

  /**
   * Meant to be set through setHandler; assigning the field directly skips whatever the concrete
   * setter does to schedule a rebind.
   */
  @Bindable
  public TranslateFragment.HistoryAdapter.OnItemClickListener mHandler;

  /**
   * Record the row shows; null by default.
   */
  @Bindable
  public TranslationRecord mItem;

  public TranslateHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historyDate, TextView historyWord, TextView translationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyDate = historyDate;
    this.historyWord = historyWord;
    this.translationText = translationText;
  }

  public abstract void setHandler(@Nullable TranslateFragment.HistoryAdapter.OnItemClickListener handler);

  @Nullable
  public TranslateFragment.HistoryAdapter.OnItemClickListener getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable TranslationRecord item);

  @Nullable
  public TranslationRecord getItem() {
    return mItem;
  }

  @NonNull
  public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<TranslateHistoryItemBinding>inflateInternal(inflater, R.layout.item_translate_history, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslateHistoryItemBinding>inflateInternal(inflater, R.layout.item_translate_history, null, false, component);
  }

  public static TranslateHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_translate_history.
    return (TranslateHistoryItemBinding)bind(component, view, R.layout.item_translate_history);
  }
}
