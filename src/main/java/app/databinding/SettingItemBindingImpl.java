/*
 * Fills one settings row from a SettingItem and forwards row clicks to the item's action. setItem
 * stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings then copies the
 * title, description, icon and checked state into the views, and shows the check box only for
 * checkable items. The root's click listener is set only on a full rebind, and the click callback
 * reads the item current at click time, so replacing the item needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.PositionClickListener;
import app.model.SettingItem;
import app.ui.BindingAdapters;

public class SettingItemBindingImpl extends SettingItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located purely by id; mapBindings finds the five bound
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;

    public SettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row root and slots 1 to 4 hold the icon, title, description and check box;
        // zero observed fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setItem reports through notifyPropertyChanged; any other id is refused with
        // false.
        if (6 == variableId) {
            setItem((SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        String itemTitle = null;
        boolean itemIsChecked = false;
        String itemDescription = null;
        boolean itemIsCheckable = false;
        SettingItem item = mItem;
        int checkBoxVisibility = 0;
        int itemIcon = 0;

        // 0x3 covers item (0x1) and full rebind (0x2). A null item leaves the defaults: no title
        // or description, unchecked, icon 0 and the check box GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isChecked
                    itemIsChecked = item.isChecked();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.isCheckable
                    itemIsCheckable = item.isCheckable();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCheckable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // the check box is only shown for checkable items
            checkBoxVisibility = ((itemIsCheckable) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setItem on a bound row the flags are 0x1, so these views update but the
        // listener below is left alone; right after construction they are 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
            this.checkBox.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            BindingAdapters.bindSrc(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never needs changing per item, since onItemClick reads mItem itself.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClick(int position, View view){
        // Reads the item at click time; a null item or a null listener makes the click do nothing.
        SettingItem item = mItem;
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            SettingItem.SettingAction listener = item.getListener();
            boolean listenerJavaLangObjectNull = false;
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.perform();
            }
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): item.isCheckable false
        flag 3 (0x8L): item.isCheckable true
    flag mapping end*/
}
