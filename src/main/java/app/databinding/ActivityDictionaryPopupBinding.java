package app.databinding;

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

/**
 * Abstract binding for R.layout.activity_dictionary_popup. Every view field is final and is set
 * once by the constructor.
 */
public abstract class ActivityDictionaryPopupBinding extends ViewDataBinding {
    @e.b.i0
    public final FrameLayout bannerContainer;
    @e.b.i0
    public final ConstraintLayout contentLayout;
    @e.b.i0
    public final FrameLayout fragmentContainer;
    @e.b.i0
    public final Guideline guideline;
    @e.b.i0
    public final WindowDictionaryBinding windowDictionary;
    @e.b.i0
    public final CoordinatorLayout coordinatorLayout;
    @e.b.i0
    public final Toolbar toolbar;
    @e.b.i0
    public final View topDivider;

    /**
     * The argument order must match what ActivityDictionaryPopupBindingImpl passes.
     * windowDictionary is a nested binding, not a View. The Impl passes localFieldCount 1 to track
     * that nested binding as local field 0.
     */
    public ActivityDictionaryPopupBinding(Object bindingComponent, View root, int localFieldCount,
                                             FrameLayout bannerContainer, ConstraintLayout contentLayout, FrameLayout fragmentContainer,
                                             Guideline guideline, WindowDictionaryBinding windowDictionary, CoordinatorLayout coordinatorLayout,
                                             Toolbar toolbar, View topDivider) {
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
    @e.b.i0
    public static ActivityDictionaryPopupBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated layout unattached to any
        // container.
        return g0(inflater, R.layout.activity_dictionary_popup, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityDictionaryPopupBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // This is an unchecked cast. If t returns a binding of another type, it throws
        // ClassCastException.
        return (ActivityDictionaryPopupBinding) t(bindingComponent, view, R.layout.activity_dictionary_popup);
    }

    public static ActivityDictionaryPopupBinding bind(@e.b.i0 View view) {
        // Every overload without a component argument passes e.n.l_2.i() through a deprecated
        // overload. Changing that argument changes every entry point.
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static ActivityDictionaryPopupBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static ActivityDictionaryPopupBinding inflateWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @Deprecated
    @e.b.i0
    public static ActivityDictionaryPopupBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.activity_dictionary_popup, root, attachToRoot, bindingComponent);
    }
}
