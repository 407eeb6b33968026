/*
 * Holds references to a banner FrameLayout, a fragment FrameLayout and the CoordinatorLayout root
 * of the activity_settings layout, and offers static entry points to inflate or bind it. Every
 * inflate path reaches ViewDataBinding.inflateInternal with R.layout.activity_settings, and every
 * bind path reaches ViewDataBinding.bind with the same layout.
 * DataBindingUtil.getDefaultComponent() is used when no component is given. ActivityToolbarBinding
 * extends it and fills the three fields from its mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * The three views are stored as given. _localFieldCount goes to ViewDataBinding, and
     * ActivityToolbarBinding passes 0.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bannerContainer, FrameLayout fragmentContainer, CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which leads to detached inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_settings, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If root is given it supplies layout params for the inflated root, and attachToRoot true
        // also adds that root to it.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_settings, root, attachToRoot, _bindingComponent);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from activity_settings instead of inflating a new one.
        return ViewDataBinding.<ActivitySettingsBinding>bind(_bindingComponent, view, com.selrilix.anyenglish.R.layout.activity_settings);
    }
}
