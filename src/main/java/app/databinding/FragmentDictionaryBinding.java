/*
 * Declares the view fields and the bindable Dictionary variable for the
 * fragment_vocabulary_layout_dictionary layout, plus static entry points to inflate or bind it. A
 * concrete subclass such as FragmentDictionaryContentBinding maps the views, implements
 * setDictionary and reads mDictionary when it rebinds. getDictionary returns whatever was last
 * stored there. Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path
 * ends in ViewDataBinding.bind with the same layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.model.Dictionary;

public abstract class FragmentDictionaryBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView wordText;
    @NonNull
    public final TextView pronunciationText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView exampleText;
    @NonNull
    public final ConstraintLayout translatesLayout;
    @NonNull
    public final View verticalBar;
    @NonNull
    public final ImageView visibleIcon;
    @Bindable
    public Dictionary mDictionary;

    /**
     * The twelve views are stored as given, in this parameter order, which the subclass's
     * constructor must follow. _localFieldCount goes to ViewDataBinding.
     */
    public FragmentDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, TextView firstText, TextView fourthText, TextView secondText,
        TextView thirdText, TextView wordText, TextView pronunciationText, TextView typeText,
        TextView exampleText, ConstraintLayout translatesLayout, View verticalBar,
        ImageView visibleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.wordText = wordText;
        this.pronunciationText = pronunciationText;
        this.typeText = typeText;
        this.exampleText = exampleText;
        this.translatesLayout = translatesLayout;
        this.verticalBar = verticalBar;
        this.visibleIcon = visibleIcon;
    }

    /**
     * FragmentDictionaryContentBinding's version stores the value in mDictionary, sets its dirty
     * flag, notifies property 3 and requests a rebind.
     */
    public abstract void setDictionary(@Nullable Dictionary dictionary);

    @Nullable
    public Dictionary getDictionary() {
        return mDictionary;
    }

    @NonNull
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentDictionaryBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_dictionary, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If root is given it supplies layout params, and attachToRoot true also adds the inflated
        // view to it.
        return ViewDataBinding.<FragmentDictionaryBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_dictionary, root, attachToRoot, _bindingComponent);
    }

    public static FragmentDictionaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDictionaryBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from fragment_vocabulary_layout_dictionary instead of
        // inflating a new one.
        return ViewDataBinding.<FragmentDictionaryBinding>bind(_bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_dictionary);
    }
}
