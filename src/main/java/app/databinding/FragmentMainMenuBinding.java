/*
 * Exposes the views of the fragment_main_menu layout as final fields: a card holding dictionary,
 * translator and vocabulary buttons, their icons and a close icon. The static factories reduce to
 * inflateInternal or bind with R.layout.fragment_main_menu, and the non-deprecated ones pass the
 * default binding component into the deprecated overloads. The constructor only assigns fields, so
 * the caller decides which inflated view goes into each.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    /**
     * Filled from the constructor parameter named content, not contentCard.
     */
    @NonNull
    public final CardView contentCard;
    @NonNull
    public final ConstraintLayout dictionaryButton;
    @NonNull
    public final ImageView dictionaryIcon;
    @NonNull
    public final ImageView translatorIcon;
    @NonNull
    public final ImageView vocabularyIcon;
    /**
     * Root of the layout, typed as ConstraintLayout so callers need no cast from getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout translatorButton;
    @NonNull
    public final ConstraintLayout vocabularyButton;

    /**
     * Parameter order differs from field order: rootLayout comes after the icons, so positional
     * callers must match this signature exactly.
     */
    public FragmentMainMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon,
                                      CardView content, ConstraintLayout dictionaryButton, ImageView dictionaryIcon,
                                      ImageView translatorIcon, ImageView vocabularyIcon,
                                      ConstraintLayout rootLayout, ConstraintLayout translatorButton,
                                      ConstraintLayout vocabularyButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.contentCard = content;
        this.dictionaryButton = dictionaryButton;
        this.dictionaryIcon = dictionaryIcon;
        this.translatorIcon = translatorIcon;
        this.vocabularyIcon = vocabularyIcon;
        this.rootLayout = rootLayout;
        this.translatorButton = translatorButton;
        this.vocabularyButton = vocabularyButton;
    }

    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root is detached and gets no layout
        // params from a parent.
        return inflateInternal(inflater, R.layout.fragment_main_menu, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentMainMenuBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Unchecked cast. A view bound to another layout raises ClassCastException.
        return (FragmentMainMenuBinding) bind(bindingComponent, view, R.layout.fragment_main_menu);
    }

    public static FragmentMainMenuBinding bind(@NonNull View view) {
        // The overloads without a component argument route through the deprecated ones with
        // androidx.databinding.DataBindingUtil.getDefaultComponent(). Changing that argument changes every entry point.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Always detached, since it goes through inflateNoParent.
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true with a non-null root adds the inflated view to root
        // immediately.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, bindingComponent);
    }
}
