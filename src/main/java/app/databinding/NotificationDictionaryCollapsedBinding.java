/*
 * Exposes the views of the notification_dictionary_collapsed layout: a thumbnail, a word text, and
 * speak and favorite icons. The constructor only stores the views it receives. The static
 * factories reduce to inflateInternal or bind with R.layout.notification_dictionary_collapsed,
 * adding the default binding component when the caller gives none. No variables are declared, so
 * the caller sets view content directly.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class NotificationDictionaryCollapsedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView speakIcon;
    /**
     * Stored from the constructor parameter named thumbnail.
     */
    @NonNull
    public final ImageView thumbnailImage;
    /**
     * Stored from the constructor parameter named word.
     */
    @NonNull
    public final TextView wordText;

    /**
     * The parameter order is favorite, speak, thumbnail, word, and a subclass must follow it when
     * passing views positionally.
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
    @NonNull
    public static NotificationDictionaryCollapsedBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached root: no parent and attachToRoot false.
        return inflateInternal(inflater, R.layout.notification_dictionary_collapsed, null, false, bindingComponent);
    }

    @Deprecated
    public static NotificationDictionaryCollapsedBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Unchecked cast. Binding a view from another layout throws ClassCastException.
        return (NotificationDictionaryCollapsedBinding) bind(bindingComponent, view, R.layout.notification_dictionary_collapsed);
    }

    public static NotificationDictionaryCollapsedBinding bind(@NonNull View view) {
        // The overloads without a component argument route through the deprecated ones with
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDictionaryCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        // Always detached, since it goes through inflateNoParent.
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDictionaryCollapsedBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true attaches the inflated view to root.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationDictionaryCollapsedBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.notification_dictionary_collapsed, root, attachToRoot, bindingComponent);
    }
}
