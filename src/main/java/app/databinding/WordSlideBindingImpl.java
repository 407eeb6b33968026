/*
 * Binds a word item layout to a Word and a WordActionListener, and turns clicks on the row and its
 * two buttons into listener calls. The constructor maps the views, passes four of them to the
 * parent ItemWordBinding, and creates three PositionClickListener callbacks tagged 1, 2 and 3, all
 * routed back to onItemClick. setWord and setListener store their value, set a dirty bit and
 * request a rebind. executeBindings attaches the click listeners on a full invalidation and sets
 * the word label text when the word changes. onItemClick reads the current listener and word at
 * click time, so replacing either takes effect without reattaching listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.click.PositionClickListener;

public class WordSlideBindingImpl extends ItemWordBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    /**
     * Only index has an entry here, at slot 5. Slots 0 to 4 hold the views mapBindings finds
     * through their binding tags, so six slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.index, 5);
    }

    /**
     * Bit 0 marks the listener, bit 1 the word and bit 2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    @NonNull
    private final FrameLayout mRootFrame;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    public WordSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WordSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the only view found by id, is a TextView; slots 2 to 4 are the tagged views,
        // cast to the types the parent expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.speakButton.setTag(null);
        this.favoriteButton.setTag(null);
        // Slot 0 is the outer FrameLayout root and slot 1 the inner ConstraintLayout that receives
        // the row click.
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.wordLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which matches both the 0x4 mask for attaching listeners and the
                // 0x6 mask for the label.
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
        // Id 2 sets the listener and id 8 the word. Each cast throws ClassCastException on a wrong
        // type, and any other id returns false.
        if (2 == variableId) {
            setListener((app.dictionary.ui.WordListAdapter.WordActionListener) variable);
        }
        else if (8 == variableId) {
            setWord((com.selrilix.anyenglish.model.Word) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.dictionary.ui.WordListAdapter.WordActionListener Listener) {
        // The listener marks bit 0, which no mask in executeBindings tests. The click callbacks
        // read mListener on every click, so no view needs updating.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setWord(@Nullable com.selrilix.anyenglish.model.Word Word) {
        // Bit 1 falls inside the 0x6 mask, so the next executeBindings rewrites the label.
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear under the lock, so a setter that fires during the update leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wordWord = null;
        com.selrilix.anyenglish.model.Word word = this.mWord;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null word leaves wordWord null, which is then passed as the label text.
                if (word != null) {
                    // read word.word
                    wordWord = word.getWord();
                }
        }
        // Listeners are attached only on a full invalidation, after construction or invalidateAll.
        // setWord and setListener never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.speakButton.setOnClickListener(mCallback3);
            this.favoriteButton.setOnClickListener(mCallback2);
            this.mRootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: flags of 0x2 from setWord give 0x2 & 0x6 = 0x2, so the label is set. Flags
            // of 0x1 from setListener give 0 and skip it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordLabel, wordWord);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        app.dictionary.ui.WordListAdapter.WordActionListener listener = this.mListener;
        // word
        com.selrilix.anyenglish.model.Word word = this.mWord;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId comes from the PositionClickListener that fired. A null listener turns the
        // click into a no-op, while a null word is still passed on.
        switch(sourceId) {
            case 2: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteClick(word);
                }
                break;
            }
            case 3: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onDictionaryClick(word);
                }
                break;
            }
            case 1: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onWordClick(word);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): word
        flag 2 (0x4L): null
    flag mapping end*/
}
