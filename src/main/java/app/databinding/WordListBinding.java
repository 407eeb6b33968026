package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the fragment_word_list layout. Its fields are the views found there, and toolbar is
 * the binding of the included toolbar layout.
 */
public abstract class WordListBinding extends ViewDataBinding {
  @e.b.i0
  public final RecyclerView list;

  @e.b.i0
  public final ConstraintLayout container;

  @e.b.i0
  public final SimpleToolBarBinding toolbar;

  public WordListBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, RecyclerView list, ConstraintLayout container,
      SimpleToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  @e.b.i0
  public static WordListBinding inflate(@e.b.i0 android.view.LayoutInflater inflater) {
    // Inflates without a parent and passes e.n.l_2.i() as the component.
    return inflate(inflater, e.n.l_2.i());
  }

  @e.b.i0
  public static WordListBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 android.view.ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, e.n.l_2.i());
  }

  @e.b.i0
  @Deprecated
  public static WordListBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 android.view.ViewGroup parent, boolean attachToParent,
      @e.b.j0 Object component) {
    // When attachToParent is true, the inflated root is added to parent. parent may be null.
    return (WordListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_word_list,
    parent, attachToParent, component);
  }

  @e.b.i0
  @Deprecated
  public static WordListBinding inflate(@e.b.i0 android.view.LayoutInflater inflater,
      @e.b.j0 Object component) {
    return (WordListBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_word_list,
    null, false, component);
  }

  /**
   * view is expected to be the root inflated from fragment_word_list, because binding is looked up
   * by that layout id.
   */
  public static WordListBinding bind(@e.b.i0 android.view.View view) {
    return bind(view, e.n.l_2.i());
  }

  @Deprecated
  public static WordListBinding bind(@e.b.i0 android.view.View view,
      @e.b.j0 Object component) {
    return (WordListBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.fragment_word_list);
  }
}
