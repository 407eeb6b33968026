/*
 * Fills a word item layout from two variables, a Word and a Book, writing their values into the
 * title, subtitle and text views. Each setter stores its variable, sets its dirty bit and requests
 * a rebind. executeBindings then reads and clears the bits under the lock and updates only the
 * views whose inputs changed. The title follows the Book's name; the text, the bracketed subtitle,
 * and the visibility of the root and subtitle follow the Word. setVariable lets generic code set
 * either variable by its numeric id.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.Book;
import app.ui.BindingAdapters;
import com.selrilix.anyenglish.model.Word;

public class ItemWordBindingImpl extends WordLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three container views are mapped by id; slots 1 to 3 have no id entry and hold the
        // views that executeBindings writes to.
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.container, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.layout_word, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.icon_dictionary, 6);
    }

    public ItemWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags on the bound views are cleared once mapBindings has placed them in the array.
        this.title.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Setting the 0x4 bit makes the first executeBindings update every view before any
        // variable is set; with both variables null, the root and subtitle get false for
        // visibility.
        invalidateAll();
    }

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
        // Ids 8 and 1 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (8 == variableId) {
            setWord((Word) variable);
        }
        else if (1 == variableId) {
            setTopic((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable Word Word) {
        this.mWord = Word;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change here is not lost between that read and clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the change, then schedules a rebind rather than updating views at
        // once.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable Book DataItem) {
        this.mTopic = DataItem;
        synchronized(this) {
            // 0x2 is kept separate from the word bit, so a topic change on its own refreshes only
            // the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing the flags in one locked step means a setter called during the
            // update marks a fresh rebind instead of being missed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Word word = this.mWord;
        Book dataItem = this.mTopic;

        // 0x1: word changed, 0x2: data item changed, 0x4: everything invalidated
        boolean wordNotNull = false;
        java.lang.String dataItemName = null;
        java.lang.String wordText;
        java.lang.String wordMeaningText;
        boolean wordMeaningNotEmpty;

        // 0x5 matches a word change (0x1) or a full invalidation (0x4); a topic-only change (0x2)
        // skips all the word work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (word != null) {
                wordNotNull = true;
            }
            java.lang.String wordMeaning;
            if (word != null) {
                wordText = word.getWord();
                wordMeaning = word.getPronunciation();
            } else {
                wordMeaning = null;
                wordText = null;
            }
            // For the pronunciation "hello" this gives "[hello]". For null it gives "[null]", but
            // isEmpty is then true, so the subtitle's visibility is bound to false.
            java.lang.String openedMeaning = "[" + wordMeaning;
            boolean wordMeaningIsEmpty = TextUtils.isEmpty(wordMeaning);
            wordMeaningText = openedMeaning + "]";
            wordMeaningNotEmpty = !wordMeaningIsEmpty;
        } else {
            wordMeaningNotEmpty = false;
            wordText = null;
            wordMeaningText = null;
        }
        // A null data item leaves dataItemName null, and that null is still passed to setText.
        if ((dirtyFlags & 0x6L) != 0 && dataItem != null) {
            dataItemName = dataItem.getName();
        }
        // 0x6 matches a topic change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindLocalText(this.title, dataItemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole item's visibility follows whether a word is set; a null word passes false
            // here, along with null texts.
            BindingAdapters.bindVisible(this.rootLayout, wordNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, wordMeaningText);
            BindingAdapters.bindVisible(this.subtitle, wordMeaningNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, wordText);
        }
    }
}
