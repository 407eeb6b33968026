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
    private static final ViewDataBinding.j_2 sIncludes = null;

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

    public ItemDictionaryHistoryBindingImpl(@Nullable e.n.k_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDictionaryHistoryBindingImpl(e.n.k_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        Q0(root);

        // Created once per binding. It is attached to the root only when the full-rebind bit 0x4
        // is set.
        this.clickListener = new PositionClickListener(this, 1);

        i0();
    }

    @Override
    public void setListener(@Nullable DictionaryFragment.HistoryAdapter.OnHistoryClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // w never tests 0x2. onItemClick reads this.listener at click time, so a new listener
            // takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        // 2 is the same id that l1 routes to setListener.
        f(2);
        super.E0();
    }

    @Override
    public void setItem(@Nullable SearchRecord item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that l1 routes to setItem.
        f(5);
        super.E0();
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
    public void i0() {
        synchronized (this) {
            // Sets only bit 0x4, but the 0x5 mask in w includes it, so a full rebind also rebinds
            // both texts.
            mDirtyFlags = 0x4L;
        }
        E0();
    }

    @Override
    public boolean e0() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean l1(int variableId, @Nullable Object value) {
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
    public boolean q0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs while w is binding
        // sets its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchRecord item = this.item;

        // If item is null, bindDate gets 0 and the word text gets null.
        long itemTime = 0L;
        String wordString = null;

        // Example: after i0, the flags are 0x4, and 0x4 & 0x5 = 0x4, so both the click listener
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
            e.n.d0.f0.A(this.wordText, wordString);
        }

    }
}
