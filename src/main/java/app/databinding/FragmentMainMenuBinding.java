package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

/**
 * Abstract binding for R.layout.fragment_main_menu. Every view field is final and is set once by
 * the constructor.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    @e.b.i0
    public final ImageView closeIcon;
    @e.b.i0
    public final CardView contentCard;
    @e.b.i0
    public final ConstraintLayout dictionaryButton;
    @e.b.i0
    public final ImageView dictionaryIcon;
    @e.b.i0
    public final ImageView translatorIcon;
    @e.b.i0
    public final ImageView vocabularyIcon;
    @e.b.i0
    public final ConstraintLayout rootLayout;
    @e.b.i0
    public final ConstraintLayout translatorButton;
    @e.b.i0
    public final ConstraintLayout vocabularyButton;

    /**
     * The parameter named content is stored in contentCard. FragmentMainMenuBindingImpl fills it
     * from slot 1, which its table maps to R.id.content. rootLayout comes from slot 0.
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
    @e.b.i0
    public static FragmentMainMenuBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated layout unattached to any
        // container.
        return g0(inflater, R.layout.fragment_main_menu, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentMainMenuBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // This is an unchecked cast. A binding of another type throws ClassCastException here.
        return (FragmentMainMenuBinding) t(bindingComponent, view, R.layout.fragment_main_menu);
    }

    public static FragmentMainMenuBinding bind(@e.b.i0 View view) {
        // The overloads without a component argument route through the deprecated ones with
        // e.n.l_2.i(). Changing that argument changes every entry point.
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentMainMenuBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentMainMenuBinding inflateWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @Deprecated
    @e.b.i0
    public static FragmentMainMenuBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.fragment_main_menu, root, attachToRoot, bindingComponent);
    }
}
