package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

/**
 * Abstract binding for R.layout.fragment_pager_guide_image. guideImage is its only view field, and
 * it is final and set once by the constructor.
 */
public abstract class FragmentPagerGuideImageBinding extends ViewDataBinding {
    @e.b.i0
    public final ImageView guideImage;

    public FragmentPagerGuideImageBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView guideImage) {
        super(bindingComponent, root, localFieldCount);
        this.guideImage = guideImage;
    }

    @Deprecated
    @e.b.i0
    public static FragmentPagerGuideImageBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated layout unattached to any
        // container.
        return g0(inflater, R.layout.fragment_pager_guide_image, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentPagerGuideImageBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // This is an unchecked cast. A binding of another type throws ClassCastException.
        return (FragmentPagerGuideImageBinding) t(bindingComponent, view, R.layout.fragment_pager_guide_image);
    }

    public static FragmentPagerGuideImageBinding bind(@e.b.i0 View view) {
        // The overloads without a component argument route through the deprecated ones with
        // e.n.l_2.i().
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentPagerGuideImageBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentPagerGuideImageBinding inflateWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @Deprecated
    @e.b.i0
    public static FragmentPagerGuideImageBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.fragment_pager_guide_image, root, attachToRoot, bindingComponent);
    }
}
