/*
 * Exposes the views of the activity_dictionary_popup layout as final fields and offers static
 * factories that create or attach a binding for that layout. Every factory ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_dictionary_popup,
 * and the non-deprecated ones first supply the default binding component. The constructor only
 * stores the views it is handed, and finding them in the inflated tree is left to the subclass
 * that calls it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class ActivityDictionaryPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * A layout guide used only for constraint positioning. It draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final WindowDictionaryBinding windowDictionary;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View topDivider;

    public ActivityDictionaryPopupBinding(Object bindingComponent, View root, int localFieldCount,
                                             FrameLayout bannerContainer, ConstraintLayout contentLayout, FrameLayout fragmentContainer,
                                             Guideline guideline, WindowDictionaryBinding windowDictionary, CoordinatorLayout coordinatorLayout,
                                             Toolbar toolbar, View topDivider) {
        // localFieldCount sizes the observer slots that ViewDataBinding keeps for observed fields.
        // A subclass passes the number of fields it tracks in onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.windowDictionary = windowDictionary;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
    }

    @Deprecated
    @NonNull
    public static ActivityDictionaryPopupBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root unattached, and its layout params
        // are not resolved against any parent.
        return inflateInternal(inflater, R.layout.activity_dictionary_popup, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityDictionaryPopupBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // This is an unchecked cast. If bind returns a binding of another type, it throws
        // ClassCastException.
        return (ActivityDictionaryPopupBinding) bind(bindingComponent, view, R.layout.activity_dictionary_popup);
    }

    public static ActivityDictionaryPopupBinding bind(@NonNull View view) {
        // Every overload without a component argument passes androidx.databinding.DataBindingUtil.getDefaultComponent() through a deprecated
        // overload. Changing that argument changes every entry point.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictionaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateNoParent with the default component, so the result is never attached.
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDictionaryPopupBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictionaryPopupBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated root is added to root.
        // Otherwise a non-null root only supplies layout params.
        return inflateInternal(inflater, R.layout.activity_dictionary_popup, root, attachToRoot, bindingComponent);
    }
}
