/*
 * Abstract binding for the vocabulary thumbnails layout. It exposes four ImageViews plus one
 * bindable value, a WordImage. Setting that value is left abstract for the concrete subclass,
 * while the getter reads the public field. Static factories inflate the layout or bind an existing
 * view. The overloads without a component delegate with DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.model.WordImage;

@SuppressWarnings("unchecked")
public abstract class VocabularyThumbnailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailFour;

  /**
   * Holds the value last passed to setWordImage, and the subclass reads it during executeBindings.
   * The field is public, so writing it directly skips the dirty marking and the rebind request
   * that the setter performs.
   */
  @Bindable
  public WordImage mWordImage;

  /**
   * The four thumbnails arrive in one, two, three, four order, whatever slots the subclass found
   * them in.
   */
  public VocabularyThumbnailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailOne, ImageView thumbnailTwo, ImageView thumbnailThree,
      ImageView thumbnailFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
  }

  @NonNull
  public static VocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VocabularyThumbnailsBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_thumbnails, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the caller must add the root view to a container.
    return (VocabularyThumbnailsBinding)ViewDataBinding.inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_thumbnails, null, false, bindingComponent);
  }

  public static VocabularyThumbnailsBinding bind(@NonNull View view) {
    // Expects a view from the thumbnails layout and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocabularyThumbnailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (VocabularyThumbnailsBinding)ViewDataBinding.bind(bindingComponent, view, com.selrilix.anyenglish.R.layout.fragment_vocabulary_layout_thumbnails);
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setWordImage(@Nullable WordImage wordImage);

  @Nullable
  public WordImage getWordImage() {
    // Returns null until a value has been set.
    return this.mWordImage;
  }
}
