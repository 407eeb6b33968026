package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

/**
 * Abstract binding for R.layout.notification_dictionary_collapsed. Every view field is final and
 * is set once by the constructor.
 */
public abstract class NotificationDictionaryCollapsedBinding extends ViewDataBinding {
    @e.b.i0
    public final ImageView favoriteIcon;
    @e.b.i0
    public final ImageView speakIcon;
    @e.b.i0
    public final ImageView thumbnailImage;
    @e.b.i0
    public final TextView wordText;

    /**
     * The parameters thumbnail and word are stored in thumbnailImage and wordText. The Impl passes
     * slots 4, 3, 1 and 2, in the order of these parameters.
     */
    public NotificationDictionaryCollapsedBinding(Object bindingComponent, View root, int localFieldCount,
                                                     ImageView favoriteIcon, ImageView speakIcon,
                                                     ImageView thumbnail, TextView word) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteIcon = favoriteIcon;
        this.speakIcon = speakIcon;
        this.thumbnailImage = thumbnail;
        this.wordText = word;
    }

    @Deprecated
    @e.b.i0
    public static NotificationDictionaryCollapsedBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated layout unattached to any
        // container.
        return g0(inflater, R.layout.notification_dictionary_collapsed, null, false, bindingComponent);
    }

    @Deprecated
    public static NotificationDictionaryCollapsedBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // This is an unchecked cast. A binding of another type throws ClassCastException.
        return (NotificationDictionaryCollapsedBinding) t(bindingComponent, view, R.layout.notification_dictionary_collapsed);
    }

    public static NotificationDictionaryCollapsedBinding bind(@e.b.i0 View view) {
        // The overloads without a component argument route through the deprecated ones with
        // e.n.l_2.i().
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static NotificationDictionaryCollapsedBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static NotificationDictionaryCollapsedBinding inflateWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @Deprecated
    @e.b.i0
    public static NotificationDictionaryCollapsedBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.notification_dictionary_collapsed, root, attachToRoot, bindingComponent);
    }
}
