/*
 * Declares two image views, two text views and the bindable WordActionListener and Word variables
 * for the item_word layout, with static entry points to inflate or bind it. The setters are
 * abstract, so a concrete subclass decides how a new word or listener reaches the views. The
 * getters return the last value stored in mListener and mWord. Inflate paths end in
 * ViewDataBinding.inflateInternal and bind paths in ViewDataBinding.bind with R.layout.item_word,
 * using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dictionary.ui.WordListAdapter;

import com.selrilix.anyenglish.model.Word;

public abstract class ItemWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final TextView meaningText;
    @NonNull
    public final TextView wordLabel;
    /**
     * Both variables may be null and are written by the subclass's setters.
     */
    @Bindable
    public WordListAdapter.WordActionListener mListener;
    @Bindable
    public Word mWord;

    /**
     * Stored in parameter order: speakButton, favoriteButton, meaningText, wordLabel.
     * _localFieldCount goes to ViewDataBinding.
     */
    public ItemWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView speakButton, ImageView favoriteButton, TextView meaningText, TextView wordLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speakButton = speakButton;
        this.favoriteButton = favoriteButton;
        this.meaningText = meaningText;
        this.wordLabel = wordLabel;
    }

    /**
     * Storing the listener and scheduling a rebind are left to the concrete subclass.
     */
    public abstract void setListener(@Nullable WordListAdapter.WordActionListener listener);

    @Nullable
    public WordListAdapter.WordActionListener getListener() {
        return mListener;
    }

    public abstract void setWord(@Nullable Word item);

    @Nullable
    public Word getWord() {
        return mWord;
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemWordBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.item_word, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If root is given it supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return ViewDataBinding.<ItemWordBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.item_word, root, attachToRoot, _bindingComponent);
    }

    public static ItemWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_word instead of inflating a new one.
        return ViewDataBinding.<ItemWordBinding>bind(_bindingComponent, view, com.selrilix.anyenglish.R.layout.item_word);
    }
}
