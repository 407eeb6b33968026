/*
 * Binds one row of the dictionary history list: a SearchRecord item and a click listener, shown
 * through the wordText and timeText views. The two @Bindable fields are public, but the abstract
 * setters are what a subclass uses to mark the binding dirty and schedule a rebind. Callers should
 * therefore set them through setItem and setListener. The static factories inflate or bind
 * R.layout.item_dictionary_history, with the default component where none is given.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

import app.model.SearchRecord;

public abstract class ItemDictionaryHistoryBinding extends ViewDataBinding {
    /**
     * Writing this field directly skips setItem, so nothing here marks the binding dirty or
     * rebinds the texts.
     */
    @androidx.databinding.Bindable
    public SearchRecord item;

    /**
     * Invoked with the current item when the row is clicked. It may be null, in which case a click
     * does nothing.
     */
    @androidx.databinding.Bindable
    public DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView wordText;

    public ItemDictionaryHistoryBinding(Object bindingComponent, View root, int localFieldCount,
                                           TextView timeText, TextView wordText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.wordText = wordText;
    }

    @NonNull
    public static ItemDictionaryHistoryBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params to the
        // row.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDictionaryHistoryBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_dictionary_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDictionaryHistoryBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_dictionary_history, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemDictionaryHistoryBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemDictionaryHistoryBinding) bind(bindingComponent, view, R.layout.item_dictionary_history);
    }

    public static ItemDictionaryHistoryBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDictionaryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(@Nullable DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener);

    @Nullable
    public SearchRecord getItem() {
        // Returns the field as it stands, including a value assigned directly without setItem.
        return item;
    }

    public abstract void setItem(@Nullable SearchRecord item);

    @Nullable
    public DictionaryFragment.HistoryAdapter.OnHistoryClickListener getListener(){
        return listener;
    }

}
