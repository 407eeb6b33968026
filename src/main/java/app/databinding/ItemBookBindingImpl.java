/*
 * Concrete binding for a book row: it maps the row views, keeps the Book and listener variables,
 * and on rebind writes the book's name and subscription state into them. Setters record which
 * variable changed in mDirtyFlags and request a rebind; executeBindings takes and clears the flags
 * under lock and updates only the views tied to the set bits. Click listeners are made once in the
 * constructor and attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.click.PositionClickListener;
import app.model.Book;
import app.ui.BindingAdapters;
import app.dictionary.ui.BookListAdapter.BookActionListener;
import com.selrilix.anyenglish.R;

/**
 * Binds a Book and a BookActionListener to one row; clicks come back through
 * onItemClick with the id given to each PositionClickListener.
 */
public class ItemBookBindingImpl extends ItemBookBinding implements PositionClickListener.ItemClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the count view is found by id, at slot 5; slots 0 to 4 hold the tagged views, which
        // the constructor casts as root, actions layout, checkbox, name and speak icon.
        sViewsWithIds.put(R.id.count, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout actionsLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // bit 0: book, bit 1: listener, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ItemBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
        );
        // Tags the layout left for mapBindings are cleared; setRootTag then marks the root as
        // owned by this binding.
        this.bookName.setTag(null);
        this.favoriteCheck.setTag(null);
        this.speakButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[1];
        this.actionsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 2);
        // Id 1 is for the actions layout and id 2, created just above, for the speak button; the
        // ids must match the branches in onItemClick.
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone, which falls inside both masks tested in executeBindings, so a
                // full rebind refreshes the book views and attaches the click listeners.
                mDirtyFlags = 4;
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
            // Id 1 is the book and id 2 the listener; any other id returns false.
            if (1 == variableId) {
                setBook((Book) variable);
            }
            else if (2 == variableId) {
                setListener((BookActionListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0 makes the next executeBindings reread the book; notifyPropertyChanged(1) tells
            // this binding's observers that the book changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable BookActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 1 is in neither mask executeBindings tests, since the listener is read only when
            // a click arrives, so a new listener works without redrawing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // book
        Book book = mBook;
        // listener
        BookActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // mBook and mListener are read at click time. Id 1, the actions layout, goes to
        // onSubscriptionClick and id 2, the speak icon, to onBookSelected; a null listener drops
        // the click, and a null book is passed on as is.
        if(sourceId == 1) {
            // listener.onSubscriptionClick(book) : View.OnClickListener
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onSubscriptionClick(book);
            }
        }
        else if(sourceId == 2) {
            // listener.onBookSelected(book) : View.OnClickListener
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onBookSelected(book);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running meanwhile sets its
            // bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookName = null;
        boolean bookIsSubscription = false;
        Book book = mBook;

        // Mask 0x5 covers bit 0 (book set) and bit 2 (full rebind). Example: after setBook alone
        // the flags are 0x1, so this block runs and the 0x4 block below does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null book leaves the name null and the checkbox unchecked.
                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.isSubscription
                    bookIsSubscription = book.isSubscription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindLocalText(this.bookName, bookName);
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheck, bookIsSubscription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects never change, so attaching them once on a full rebind is
            // enough.
            this.speakButton.setOnClickListener(mCallback5);
            this.actionsLayout.setOnClickListener(mCallback4);
        }
    }
}
