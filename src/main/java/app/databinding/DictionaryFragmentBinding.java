/*
 * Holds typed references to eleven views of the fragment_dictionary layout, among them a text
 * input, a RecyclerView list, tabs, a custom pager and a card-based word view. Each reference is
 * stored once as a final field by the constructor. The static factories either inflate the layout
 * through inflateInternal or return the binding of an existing view through the base bind.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * explicit-component versions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrilix.chinese.words.ui.ToggleViewPager;

public abstract class DictionaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final Space space;

  @NonNull
  public final CardView wordLayout;

  @NonNull
  public final ConstraintLayout wordView;

  @NonNull
  public final ImageView wordViewIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToggleViewPager viewpager;

  /**
   * Argument order must match the order the subclass passes its resolved views. Swapping two views
   * of the same type, such as back and remove or wordLayout's icons, would still compile but would
   * bind the wrong views.
   */
  public DictionaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, EditText input, RecyclerView list, ImageView remove,
      Space space, CardView wordLayout, ConstraintLayout wordView, ImageView wordViewIcon,
      TabLayout tabLayout, ToggleViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.input = input;
    this.list = list;
    this.remove = remove;
    this.space = space;
    this.wordLayout = wordLayout;
    this.wordView = wordView;
    this.wordViewIcon = wordViewIcon;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Deprecated
  @NonNull
  public static DictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller receives a detached root and must
    // add it to a container itself.
    return ViewDataBinding.<DictionaryFragmentBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_dictionary, null, false, component);
  }

  public static DictionaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_dictionary, looked up by that
    // layout id.
    return DictionaryFragmentBinding.<DictionaryFragmentBinding>bind(component, view, com.selrilix.anyenglish.R.layout.fragment_dictionary);
  }

  @NonNull
  public static DictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds DataBindingUtil's default component and delegates to the two-argument form, which
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no container to attach to, so the result is a detached
    // view. If root is non-null and attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<DictionaryFragmentBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_dictionary, root, attachToRoot, component);
  }
}
