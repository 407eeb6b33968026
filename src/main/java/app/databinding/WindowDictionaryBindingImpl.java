/*
 * Drives the dictionary window from a DictionaryModule.Model. The word and translation go into
 * their text views, and the progress bar is shown while the translation is empty. setModel, or
 * setVariable with id 3, stores the model, sets dirty bit 0, notifies listeners and requests a
 * rebind; invalidateAll sets bit 1 instead. executeBindings snapshots and clears the flags under
 * the lock. It then recomputes all three view values whenever either bit is set, so no single view
 * is updated on its own.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilix.anyenglish.module.DictionaryModule;

import app.ui.BindingAdapters;

public class WindowDictionaryBindingImpl extends WindowDictionaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without bound data are looked up by id, at slots 4 to 9. The word text,
        // meaning text and progress bar take slots 1 to 3, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.shadow, 4);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.content, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.hidden_web, 6);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.thumbnail, 7);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.close, 8);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.open, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WindowDictionaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three data-bound views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WindowDictionaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields in the abstract constructor's order: 8 is close, 5 content, 2
        // meaningText, 6 hiddenWeb, 9 open, 3 progress, 4 shadow, 7 thumbnail and 1 wordText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (WebView) bindings[6]
            , (ImageView) bindings[9]
            , (ContentLoadingProgressBar) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            );
        // Only the root and the three views that receive data have their tags cleared.
        this.meaningText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable DictionaryModule.Model Model) {
        this.model = Model;
        synchronized(this) {
            // ORing preserves a pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable accepts for model.
        notifyPropertyChanged(3);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the 0x3 mask in executeBindings treats it like the model bit,
                // so all three views refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((DictionaryModule.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setModel during the pass marks
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelMeaningEmpty = false;
        DictionaryModule.Model model = this.model;
        String modelMeaning = null;
        String modelWord = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves word and meaning null, so both text views are cleared, and
                // because TextUtils.isEmpty(null) is true, the progress bar is shown.
                if (model != null) {
                    modelMeaning = model.translation;
                    modelWord = model.word;
                }
                // the progress bar is shown while there is no meaning yet
                modelMeaningEmpty = TextUtils.isEmpty(modelMeaning);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model with a word but a null translation shows the word, empties the
            // meaning view and passes true to bindVisible for the progress bar. A later model that
            // has a translation passes false.
            TextViewBindingAdapter.setText(this.meaningText, modelMeaning);
            BindingAdapters.bindVisible(this.progress, modelMeaningEmpty);
            TextViewBindingAdapter.setText(this.wordText, modelWord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
