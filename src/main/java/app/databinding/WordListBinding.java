/*
 * Declares the fields for the fragment_word_list layout: a RecyclerView, the root ConstraintLayout
 * and the binding of an included toolbar layout. The static inflate and bind overloads without a
 * component add DataBindingUtil's default component and forward to the variants that call
 * ViewDataBinding with this layout id. Those variants then cast the result to this type.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WordListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The toolbar is a nested binding object rather than a view, and its own views are reached
   * through it.
   */
  @NonNull
  public final SimpleToolBarBinding toolbar;

  /**
   * WordListBindingImpl passes 1 here, because the toolbar binding is the one observed field.
   */
  public WordListBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, RecyclerView list, ConstraintLayout container,
      SimpleToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WordListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the new root is added to parent, and parent is also used for
   * layout params.
   */
  @NonNull
  public static WordListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Returns the binding that inflateInternal created for fragment_word_list.
    return (WordListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_word_list,
    parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WordListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root is detached.
    return (WordListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_word_list,
    null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating.
   */
  public static WordListBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordListBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast holds only if the binding for this layout is a subclass of WordListBinding.
    return (WordListBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.fragment_word_list);
  }
}
