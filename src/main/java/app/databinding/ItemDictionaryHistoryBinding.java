package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

import app.model.SearchRecord;

/**
 * Abstract binding for R.layout.item_dictionary_history. item and listener are mutable and are set
 * through the abstract setters.
 */
public abstract class ItemDictionaryHistoryBinding extends ViewDataBinding {
    @e.n.c
    public SearchRecord item;

    @e.n.c
    public DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener;

    @e.b.i0
    public final TextView timeText;

    @e.b.i0
    public final TextView wordText;

    /**
     * The Impl passes timeText from slot 2 and wordText from slot 1. This order follows the
     * parameters, not the slots.
     */
    public ItemDictionaryHistoryBinding(Object bindingComponent, View root, int localFieldCount,
                                           TextView timeText, TextView wordText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.wordText = wordText;
    }

    @e.b.i0
    public static ItemDictionaryHistoryBinding inflateWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @Deprecated
    @e.b.i0
    public static ItemDictionaryHistoryBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.item_dictionary_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @e.b.i0
    public static ItemDictionaryHistoryBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.item_dictionary_history, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemDictionaryHistoryBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        return (ItemDictionaryHistoryBinding) t(bindingComponent, view, R.layout.item_dictionary_history);
    }

    public static ItemDictionaryHistoryBinding bind(@e.b.i0 View view) {
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static ItemDictionaryHistoryBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    /**
     * The Impl maps variable id 2 to this setter.
     */
    public abstract void setListener(@e.b.j0 DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener);

    @e.b.j0
    public SearchRecord getItem() {
        return item;
    }

    /**
     * The Impl maps variable id 5 to this setter.
     */
    public abstract void setItem(@e.b.j0 SearchRecord item);

    @e.b.j0
    public DictionaryFragment.HistoryAdapter.OnHistoryClickListener getListener(){
        return listener;
    }

}
