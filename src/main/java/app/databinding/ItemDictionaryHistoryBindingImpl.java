package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

import app.model.SearchRecord;
import app.ui.BindingAdapters;
import app.ui.click.PositionClickListener;

public class ItemDictionaryHistoryBindingImpl extends ItemDictionaryHistoryBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table is given. The 3 slots are the root at 0, wordText at 1 and timeText at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    // bit 0x1: item changed, bit 0x2: listener changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemDictionaryHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDictionaryHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);

        // Created once per binding. It is attached to the root only when the full-rebind bit 0x4
        // is set.
        this.clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setListener(@Nullable DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // executeBindings never tests 0x2. onItemClick reads this.listener at click time, so a new listener
            // takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        // 2 is the same id that setVariable routes to setListener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SearchRecord item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both fields are read when the click happens, so the latest values are used. A null item
        // is passed on as is, and a null listener makes the click do nothing.
        SearchRecord item = this.item;
        DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener = this.listener;

        if ((listener != null)) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, but the 0x5 mask in executeBindings includes it, so a full rebind also rebinds
            // both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (5 == variableId) {
            setItem((SearchRecord) value);
        } else if (2 == variableId) {
            setListener((DictionaryFragment.HistoryAdapter.OnHistoryClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs while executeBindings is binding
        // sets its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchRecord item = this.item;

        // If item is null, bindDate gets 0 and the word text gets null.
        long itemTime = 0L;
        String wordString = null;

        // Example: after invalidateAll, the flags are 0x4, and 0x4 & 0x5 = 0x4, so both the click listener
        // and the texts are bound. After only setItem, the flags are 0x1, so the texts are bound
        // and the listener is not set again.
        long dirtyItem = dirtyFlags & 0x5L;


        if (dirtyItem != 0L) {
            if (item != null) {
                wordString = item.getText();
                itemTime = item.getTime();
            }


        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (dirtyItem != 0L) {
            BindingAdapters.bindDate(this.timeText, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, wordString);
        }

    }
}
