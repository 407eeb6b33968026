/*
 * Holds typed references to every ID-bearing view of the translate fragment layout, plus the
 * static inflate and bind factories. The included toolbar layout is exposed as a nested binding. A
 * subclass finds the views and passes them to the constructor, which stores them in final public
 * fields so callers reach views directly. Factory overloads without a component use
 * DataBindingUtil's default component. Each one ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_translate layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;

public abstract class FragmentTranslateBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView bottomCopy;

  @NonNull
  public final ImageView bottomFull;

  @NonNull
  public final ImageView bottomShare;

  @NonNull
  public final ImageView bottomSpeech;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final RecyclerView histories;

  @NonNull
  public final View historyBar;

  @NonNull
  public final CardView historyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final AppCompatSpinner leftSpinner;

  @NonNull
  public final ImageView paste;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final AppCompatSpinner rightSpinner;

  /**
   * A ConstraintLayout field distinct from getRoot(). In the shown subclass it holds slot 0, the
   * layout's top view, so it refers to the same view the binding is rooted at.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final ImageView speech;

  @NonNull
  public final ImageView switchButton;

  /**
   * The included toolbar layout is a binding object, not a view. Its own views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutToolBarBinding toolBar;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final EditText topEditText;

  @NonNull
  public final ImageView translate;

  @NonNull
  public final ImageView voice;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Two arguments of the
   * same type swapped by mistake, such as leftSpinner and rightSpinner, would still compile but
   * bind the wrong views.
   */
  public FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomCard, ImageView bottomCopy, ImageView bottomFull, ImageView bottomShare,
      ImageView bottomSpeech, TextView bottomText, ImageView camera,
      ConstraintLayout cardContainer, ImageView clearButton, ConstraintLayout content,
      Guideline guideCenter, RecyclerView histories, View historyBar, CardView historyLayout,
      TextView historyTitle, AppCompatSpinner leftSpinner, ImageView paste, FrameLayout progress,
      AppCompatSpinner rightSpinner, ConstraintLayout root, ImageView smallScreen, ImageView speech,
      ImageView switchButton, LayoutToolBarBinding toolBar, CardView topCard,
      EditText topEditText, ImageView translate, ImageView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.bottomCopy = bottomCopy;
    this.bottomFull = bottomFull;
    this.bottomShare = bottomShare;
    this.bottomSpeech = bottomSpeech;
    this.bottomText = bottomText;
    this.camera = camera;
    this.cardContainer = cardContainer;
    this.clearButton = clearButton;
    this.content = content;
    this.guideCenter = guideCenter;
    this.histories = histories;
    this.historyBar = historyBar;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.leftSpinner = leftSpinner;
    this.paste = paste;
    this.progress = progress;
    this.rightSpinner = rightSpinner;
    // The field is taken from the constructor parameter root, not from _root. The two names differ
    // only by the underscore.
    this.root = root;
    this.smallScreen = smallScreen;
    this.speech = speech;
    this.switchButton = switchButton;
    this.toolBar = toolBar;
    this.topCard = topCard;
    this.topEditText = topEditText;
    this.translate = translate;
    this.voice = voice;
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_translate, null, false, component);
  }

  public static FragmentTranslateBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_translate.
    return (FragmentTranslateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_translate);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_translate, root, attachToRoot, component);
  }
}
