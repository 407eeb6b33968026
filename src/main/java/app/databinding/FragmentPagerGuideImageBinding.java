/*
 * Wraps the fragment_pager_guide_image layout, whose one bound view is the ImageView guideImage.
 * Every static factory resolves to inflateInternal or bind with
 * R.layout.fragment_pager_guide_image. The factories without a component argument supply the
 * default binding component.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class FragmentPagerGuideImageBinding extends ViewDataBinding {
    /**
     * The only view exposed. It is set once by the constructor and never reassigned.
     */
    @NonNull
    public final ImageView guideImage;

    public FragmentPagerGuideImageBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView guideImage) {
        // localFieldCount is passed through unchanged to size the observer slots of
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.guideImage = guideImage;
    }

    @Deprecated
    @NonNull
    public static FragmentPagerGuideImageBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: null parent and attachToRoot false.
        return inflateInternal(inflater, R.layout.fragment_pager_guide_image, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentPagerGuideImageBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is unchecked, so binding a view from a different layout throws
        // ClassCastException.
        return (FragmentPagerGuideImageBinding) bind(bindingComponent, view, R.layout.fragment_pager_guide_image);
    }

    public static FragmentPagerGuideImageBinding bind(@NonNull View view) {
        // The overloads without a component argument route through the deprecated ones with
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPagerGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as inflateNoParent with the default component.
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPagerGuideImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root before it is
        // returned.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerGuideImageBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_pager_guide_image, root, attachToRoot, bindingComponent);
    }
}
