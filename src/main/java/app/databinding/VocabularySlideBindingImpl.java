/*
 * Concrete binding for the vocabulary slide layout. It links three included progress bar bindings
 * to this one and drives the sleep-mode bar's visibility from a Boolean variable. mapBindings
 * fills a 14-slot array from the include table and the id table; the constructor passes the typed
 * entries to the parent, registers the nested bindings as contained, and invalidates everything. A
 * single dirty word guarded by synchronized(this) carries state: setSleepModeEnabled and
 * onFieldChange set bits, and executeBindings snapshots and clears them, applies the visibility if
 * needed, then runs each nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all fan out to the three nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class VocabularySlideBindingImpl extends VocabularySlideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has fourteen slots. Slots 0 and 1 are the outer and inner ConstraintLayouts, 2
        // to 4 are the includes, and 5 to 13 are the views with ids.
        sIncludes = new IncludedLayouts(14);
        // Inside the view at slot 1, three includes of layout_progress_bar fill slots 2, 3 and 4.
        // The constructor hands these out as volumeProgress, slideTime and sleepMode.
        sIncludes.setIncludes(1,
                    new String[] {"layout_progress_bar", "layout_progress_bar", "layout_progress_bar"},
                    new int[] {2, 3, 4},
                    new int[] {com.selrilix.anyenglish.R.layout.layout_progress_bar, com.selrilix.anyenglish.R.layout.layout_progress_bar,
                    com.selrilix.anyenglish.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fsn.cauly.R.id.title, 5);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.description, 6);
        // The volume id lands in slot 7, which the constructor passes as volumeText. Likewise,
        // slide_time in slot 9 becomes slideTimeText.
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.volume, 7);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.divider_volume, 8);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.slide_time, 9);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.divider_slide_time, 10);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.check_sleep_mode, 11);
        sViewsWithIds.put(com.fsn.cauly.R.id.cancel, 12);
        sViewsWithIds.put(com.selrilix.anyenglish.R.id.done, 13);
    }
    /**
     * Bits 0 to 2 mark a change inside sleepMode, slideTime or volumeProgress, bit 3 a new
     * sleepModeEnabled value, and bit 4 a full invalidation. Starting at -1 makes
     * hasPendingBindings true before construction finishes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public VocabularySlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VocabularySlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, which onFieldChange routes to the
        // three nested bindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (app.databinding.ProgressBarBinding) bindings[4]
            , (app.databinding.ProgressBarBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (app.databinding.ProgressBarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each nested binding as contained by this one, so a rebind request from a nested
        // binding goes through this binding.
        setContainedBinding(this.sleepMode);
        setContainedBinding(this.slideTime);
        setContainedBinding(this.volumeProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, which executeBindings treats like a sleepModeEnabled change
                // through the 0x18 mask. Each nested binding is then invalidated so the whole tree
                // refreshes.
                mDirtyFlags = 0x10L;
        }
        volumeProgress.invalidateAll();
        slideTime.invalidateAll();
        sleepMode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any nested one has dirty state; the checks stop at the first
        // true.
        if (volumeProgress.hasPendingBindings()) {
            return true;
        }
        if (slideTime.hasPendingBindings()) {
            return true;
        }
        if (sleepMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and its value is cast to Boolean, so a non-Boolean
        // throws ClassCastException. Any other id leaves state unchanged and returns false.
        if (4 == variableId) {
            setSleepModeEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepModeEnabled(@Nullable Boolean SleepModeEnabled) {
        // The value is stored before bit 3 is set and the property notified, so observers and the
        // next executeBindings both see the new value.
        this.mSleepModeEnabled = SleepModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every nested binding so their lifecycle-aware observers follow
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        volumeProgress.setLifecycleOwner(lifecycleOwner);
        slideTime.setLifecycleOwner(lifecycleOwner);
        sleepMode.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 marks this binding dirty, as bit 0, and returns true. Other field ids are
     * ignored and return false. The same shape repeats below with bits 1 and 2.
     */
    private boolean onChangeSleepMode(app.databinding.ProgressBarBinding SleepMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSlideTime(app.databinding.ProgressBarBinding SlideTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVolumeProgress(app.databinding.ProgressBarBinding VolumeProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId follows the order of the observed nested bindings: 0 is sleepMode, 1 is
     * slideTime and 2 is volumeProgress. An unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepMode((app.databinding.ProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeSlideTime((app.databinding.ProgressBarBinding) object, fieldId);
            case 2 :
                return onChangeVolumeProgress((app.databinding.ProgressBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during the update sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sleepModeEnabled = mSleepModeEnabled;
        int sleepModeProgressRoot = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSleepModeEnabled = false;

        // 0x18 covers bits 3 and 4: a new sleepModeEnabled value or a full invalidation. For
        // example, after setSleepModeEnabled(true) the flags hold 0x8, the value unboxes to true,
        // and the bar becomes VISIBLE. For null or false the value stays false and the bar becomes
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {


                if (sleepModeEnabled != null) {
                    // read safeUnbox(sleepModeEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxSleepModeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(sleepModeEnabled);
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSleepModeEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(sleepModeEnabled) ? View.VISIBLE : View.GONE
                sleepModeProgressRoot = ((androidxDatabindingViewDataBindingSafeUnboxSleepModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the root of the included sleep-mode bar changes visibility here. Flags from
            // bits 0 to 2 alone never reach this line.
            this.sleepMode.getRoot().setVisibility(sleepModeProgressRoot);
        }
        // Each nested binding then applies its own pending updates, after this binding's own
        // changes.
        executeBindingsOn(volumeProgress);
        executeBindingsOn(slideTime);
        executeBindingsOn(sleepMode);
    }
    /* flag mapping
        flag 0 (0x1L): sleepMode
        flag 1 (0x2L): slideTime
        flag 2 (0x4L): volumeProgress
        flag 3 (0x8L): sleepModeEnabled
        flag 4 (0x10L): null
        flag 5 (0x20L): sleepModeEnabled ? View.VISIBLE : View.GONE
        flag 6 (0x40L): sleepModeEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
