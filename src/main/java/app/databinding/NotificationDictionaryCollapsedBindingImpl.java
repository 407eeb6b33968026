package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

/**
 * Has no variables. The views are located by the id table below, with slot 0 being the root
 * FrameLayout.
 */
public class NotificationDictionaryCollapsedBindingImpl extends NotificationDictionaryCollapsedBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // 4 ids plus the root give the 5 slots passed to o0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.word, 2);
        sViewsWithIds.put(R.id.speak, 3);
        sViewsWithIds.put(R.id.favorite, 4);
    }

    public NotificationDictionaryCollapsedBindingImpl(@Nullable e.n.k_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationDictionaryCollapsedBindingImpl(e.n.k_2 bindingComponent, View root, Object[] bindings) {
        // The slots are passed in constructor-parameter order (favorite, speak, thumbnail, word),
        // not in slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
        // localFieldCount is 0, so there is never a local field to report.
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
