package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so e0 reports pending until w clears it. i0 then resets it to the
     * single bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is the root. The count passed
        // to o0 is therefore 9: 8 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.vocabulary, 2);
        sViewsWithIds.put(R.id.icon_vocabulary, 3);
        sViewsWithIds.put(R.id.translator, 4);
        sViewsWithIds.put(R.id.icon_translator, 5);
        sViewsWithIds.put(R.id.dictionary, 6);
        sViewsWithIds.put(R.id.icon_dictionary, 7);
        sViewsWithIds.put(R.id.close, 8);
    }

    public FragmentMainMenuBindingImpl(@Nullable e.n.k_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o0(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMainMenuBindingImpl(e.n.k_2 bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so q0 never has a local field to report and always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (CardView) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
        );
        this.rootLayout.setTag(null);
        Q0(root);
        i0();
    }

    @Override
    public void i0() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Accepts any variableId and ignores the value.
        return true;
    }

    @Override
    public boolean q0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
