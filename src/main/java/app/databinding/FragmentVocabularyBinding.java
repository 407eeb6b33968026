/*
 * Declares the view references and three bindable variables of the vocabulary fragment layout,
 * along with its inflate and bind factories. Six of the fields are nested bindings for included
 * layouts, so their views are reached through those objects. Category, dictionary and word live in
 * public fields read by plain getters. Their setters are abstract, leaving a subclass to store
 * each value and handle rebinding. Factory overloads without a component use DataBindingUtil's
 * default component and end in ViewDataBinding calls with the fragment_vocabulary layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Book;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;

public abstract class FragmentVocabularyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ControlPanelBinding searchBar;

  @NonNull
  public final TextClock dateClock;

  /**
   * Typed as a nested binding, so it exposes that included layout's fields rather than a single
   * view.
   */
  @NonNull
  public final FragmentDictionaryBinding bottomBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final VocabularyThumbnailsBinding vocabularyList;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final VocabularySlideBinding topCard;

  @NonNull
  public final LayoutToolBarBinding toolBar;

  @NonNull
  public final WordLayoutBinding history;

  /**
   * Public so the subclass can read and write it. A direct write from outside skips the abstract
   * setter entirely.
   */
  @Bindable
  public Book mCategory;

  @Bindable
  public Dictionary mDictionary;

  @Bindable
  public Word mWord;

  /**
   * Views arrive in this fixed parameter order, which a subclass must match. Same-typed arguments
   * swapped by mistake, such as timeClock and dateClock, would compile but bind the wrong views.
   */
  public FragmentVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, View dividerView, TextClock timeClock,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout, View spacerView,
      ControlPanelBinding searchBar, TextClock dateClock, FragmentDictionaryBinding bottomBar,
      ImageView iconImage, FrameLayout overlayFrame, VocabularyThumbnailsBinding vocabularyList,
      ConstraintLayout listLayout, CardView cardView, VocabularySlideBinding topCard,
      LayoutToolBarBinding toolBar, WordLayoutBinding history) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.timeClock = timeClock;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.spacerView = spacerView;
    this.searchBar = searchBar;
    this.dateClock = dateClock;
    this.bottomBar = bottomBar;
    this.iconImage = iconImage;
    this.overlayFrame = overlayFrame;
    this.vocabularyList = vocabularyList;
    this.listLayout = listLayout;
    this.cardView = cardView;
    this.topCard = topCard;
    this.toolBar = toolBar;
    this.history = history;
  }

  /**
   * Abstract, so the concrete binding decides how storing a category leads to a rebind. The same
   * holds for setDictionary and setWord.
   */
  public abstract void setCategory(@Nullable Book category);

  @Nullable
  public Book getCategory() {
    // Returns the last stored value, or null before any set.
    return mCategory;
  }

  public abstract void setDictionary(@Nullable Dictionary dictionary);

  @Nullable
  public Dictionary getDictionary() {
    return mDictionary;
  }

  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    return mWord;
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload that takes a component, using DataBindingUtil's
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, null, false, component);
  }

  public static FragmentVocabularyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVocabularyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_vocabulary.
    return (FragmentVocabularyBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary);
  }
}
