/*
 * Declares typed references to six buttons, a FrameLayout and the ConstraintLayout root of the
 * activity_native_ad layout, plus static entry points that inflate or bind that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_native_ad, and
 * every bind overload ends in ViewDataBinding.bind with the same layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Concrete subclasses such as
 * ActivityAdsBinding supply the views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * All view fields are final and set once in the constructor, so a reference never changes during
 * the binding's life.
 */
public abstract class ActivityNativeAdBinding extends ViewDataBinding {
    @NonNull
    public final Button admixBannerButton;
    @NonNull
    public final Button admobButton;
    @NonNull
    public final Button admobBannerButton;
    @NonNull
    public final Button facebookButton;
    @NonNull
    public final Button facebookBannerButton;
    @NonNull
    public final Button sequentialButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The views are stored as given. _localFieldCount is forwarded to ViewDataBinding as the
     * number of observable fields the subclass tracks, and ActivityAdsBinding passes 0.
     */
    public ActivityNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button admixBannerButton, Button admobButton, Button admobBannerButton,
        Button facebookButton, Button facebookBannerButton, Button sequentialButton,
        FrameLayout containerLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admixBannerButton = admixBannerButton;
        this.admobButton = admobButton;
        this.admobBannerButton = admobBannerButton;
        this.facebookButton = facebookButton;
        this.facebookBannerButton = facebookBannerButton;
        this.sequentialButton = sequentialButton;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the caller is responsible for
        // placing the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the hierarchy is not added to any view group
        // and gets no layout params from a parent.
        return ViewDataBinding.<ActivityNativeAdBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_native_ad, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form using the default component. If root is given it supplies
        // layout params, and attachToRoot true also adds the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityNativeAdBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_native_ad, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_native_ad instead of inflating a new one.
     */
    public static ActivityNativeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNativeAdBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id tells the data binding library which binding class to create for the given
        // view.
        return ViewDataBinding.<ActivityNativeAdBinding>bind(_bindingComponent, view, com.selrilix.anyenglish.R.layout.activity_native_ad);
    }
}
