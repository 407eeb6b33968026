/*
 * Concrete binding for the translate fragment layout. Static tables tell the base class where each
 * view goes in a 28-slot array: slot 0 is the root, slot 1 is the included toolbar, and slots 2 to
 * 27 come from view IDs. The toolbar binding is registered as contained and watched as local field
 * 0, so its changes set flag 0x1, while invalidateAll sets 0x2 and also invalidates the toolbar.
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.anyenglish.R;

public class FragmentTranslateBindingImpl extends FragmentTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 28 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Inside the view at slot 0, the include tagged layout_tool_bar is bound as a nested
        // binding into slot 1, using the layout_tool_bar resource.
        sIncludes.setIncludes(0, new String[] {"layout_tool_bar"}, new int[] {1}, new int[] {R.layout.layout_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.left_spinner, 3);
        sViewsWithIds.put(R.id.switch_button, 4);
        sViewsWithIds.put(R.id.right_spinner, 5);
        sViewsWithIds.put(R.id.card_container, 6);
        sViewsWithIds.put(R.id.guide_center, 7);
        sViewsWithIds.put(R.id.top_card, 8);
        sViewsWithIds.put(R.id.top_edit_text, 9);
        sViewsWithIds.put(R.id.camera, 10);
        sViewsWithIds.put(R.id.voice, 11);
        sViewsWithIds.put(R.id.speech, 12);
        sViewsWithIds.put(R.id.paste, 13);
        sViewsWithIds.put(R.id.clear, 14);
        sViewsWithIds.put(R.id.translate, 15);
        sViewsWithIds.put(R.id.bottom_card, 16);
        sViewsWithIds.put(R.id.bottom_text, 17);
        sViewsWithIds.put(R.id.small_screen, 18);
        sViewsWithIds.put(R.id.bottom_speech, 19);
        sViewsWithIds.put(R.id.bottom_copy, 20);
        sViewsWithIds.put(R.id.bottom_full, 21);
        sViewsWithIds.put(R.id.bottom_share, 22);
        sViewsWithIds.put(R.id.history_layout, 23);
        sViewsWithIds.put(R.id.history_title, 24);
        sViewsWithIds.put(R.id.history_bar, 25);
        sViewsWithIds.put(R.id.histories, 26);
        sViewsWithIds.put(R.id.progress, 27);
    }

    public FragmentTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The base class walks the tree and returns an Object array holding views and the nested
        // toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves local field 0 for the toolbar. View arguments follow the parent's
        // alphabetical order, so slots jump around: bottomCard comes first from slot 16, and the
        // root ConstraintLayout from slot 0 is the twentieth argument.
        super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.view.View) bindings[25]
        , (androidx.cardview.widget.CardView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.FrameLayout) bindings[27]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (LayoutToolBarBinding) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[11]
        );
        // this.root is the field filled from slot 0. The root passed to setRootTag below is the
        // constructor parameter.
        this.root.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-rebind bit. 0x1 is kept for toolbar changes, so
                // the two causes stay distinct.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner, so anything it observes follows
        // this binding's owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar, the only watched field, given the count of 1 passed in
        // the constructor.
        switch (localFieldId) {
            case 0 :
                return onToolBarChanged((LayoutToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolBarChanged(LayoutToolBarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of all properties
            case 0: {
                // Any fieldId other than 0 falls through to return false, so it requests no
                // rebind.
                synchronized(this) {
                    // The bit only records the change. executeBindings clears all flags and reruns
                    // the toolbar's bindings, whichever bit was set.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing the flags, so its views update in the
        // same pass as this binding's.
        ViewDataBinding.executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
