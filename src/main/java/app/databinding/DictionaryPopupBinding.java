/*
 * Abstract binding for the dictionary popup layout. It holds final references to the close button,
 * the content area, the fragment container, the guide line and the root coordinator. Static
 * factories either inflate that layout or bind a view already inflated from it. The short inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the layout resource to ViewDataBinding, which builds the concrete
 * subclass, and the result is cast back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DictionaryPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final View guideLine;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Called by the concrete subclass once it has located the views. Because the fields are final,
   * the view references are fixed for the life of the binding.
   */
  public DictionaryPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout content, FrameLayout fragment, View guideLine,
      CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.fragment = fragment;
    this.guideLine = guideLine;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DictionaryPopupBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_dictionary_popup, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (DictionaryPopupBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_dictionary_popup, null, false, bindingComponent);
  }

  public static DictionaryPopupBinding bind(@NonNull View view) {
    // Meant for a view whose layout is this popup layout. The default component is filled in, as
    // in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DictionaryPopupBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_dictionary_popup);
  }
}
