/*
 * Binds one TranslationRecord into a row of three text views and routes taps on the row to a
 * handler. setItem raises flag 0x1 and setHandler raises 0x2, each notifying its property id and
 * requesting a rebind; invalidateAll raises 0x4. executeBindings rewrites the date, word and
 * translation texts when 0x1 or 0x4 is set, and installs the click listener only when 0x4 is set.
 * onItemClick reads the item and handler current at tap time, not values captured when the row was
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSearchWordBinding extends TranslateHistoryItemBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four slots are located without ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root ConstraintLayout at 0 and three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.historyDate.setTag(null);
        this.historyWord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.translationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh flag, and only this flag makes executeBindings set the root's click
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 7 = item, 2 = handler
        if (7 == variableId) {
            setItem((app.model.TranslationRecord) variable);
        }
        else if (2 == variableId) {
            // Any other id falls through and returns false.
            setHandler((app.settings.TranslateFragment.HistoryAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Property id 7 matches setVariable. Flag 0x1 makes the next pass rewrite all three texts.
     */
    @Override
    public void setItem(@Nullable app.model.TranslationRecord item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Flag 0x2 causes no view update in executeBindings, because onItemClick reads mHandler at tap
     * time. Storing the handler is enough for the next tap to reach it.
     */
    @Override
    public void setHandler(@Nullable app.settings.TranslateFragment.HistoryAdapter.OnItemClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTranslation = null;
        app.model.TranslationRecord item = mItem;
        // When item is null, itemTime stays 0 and both strings stay null, and these defaults are
        // still bound below.
        long itemTime = 0;
        java.lang.String itemWord = null;

        // 0x5 covers item (0x1) and full refresh (0x4). For example, a handler change alone gives
        // 0x2 & 0x5 = 0, so the texts are left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.translation
                    itemTranslation = item.getTranslation();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.word
                    itemWord = item.getWord();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bindDate receives the raw time value read from the record, or 0 when there is no
            // item.
            app.ui.BindingAdapters.bindDate(this.historyDate, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyWord, itemWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translationText, itemTranslation);
        }
        // The constructor's invalidateAll sets 0x4, so the first pass attaches the listener. Later
        // passes reattach it only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // item
        app.model.TranslationRecord item = mItem;
        // handler
        app.settings.TranslateFragment.HistoryAdapter.OnItemClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // A null handler makes the tap do nothing. The item is passed on even when it is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
