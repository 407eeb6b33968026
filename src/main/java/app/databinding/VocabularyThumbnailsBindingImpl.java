/*
 * Concrete binding that shows one WordImage across four ImageViews. setWordImage, or setVariable
 * with the matching id, stores the image, sets dirty bit 0 and requests a rebind; invalidateAll
 * sets bit 1 instead. When either bit is set, executeBindings reads three byte arrays from the
 * image. It toggles the second to fourth views by whether their bytes exist and passes every view
 * to BindingAdapters.bindWordImage with its own selector number. With no id table, mapBindings
 * locates the five views through their layout tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;

public class VocabularyThumbnailsBindingImpl extends VocabularyThumbnailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VocabularyThumbnailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 covers the root and the four tagged image views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VocabularyThumbnailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: thumbnailTwo comes from slot 4, thumbnailThree from
    // slot 2 and thumbnailFour from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags were only needed by mapBindings to find the views, so they are cleared afterwards.
    this.mboundView0.setTag(null);
    this.thumbnailOne.setTag(null);
    this.thumbnailTwo.setTag(null);
    this.thumbnailThree.setTag(null);
    this.thumbnailFour.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 1, not bit 0, yet executeBindings' 0x3 mask accepts either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the binding id of the wordImage variable
    if (9 == variableId) {
      setWordImage((com.selrilix.anyenglish.model.WordImage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWordImage(@Nullable com.selrilix.anyenglish.model.WordImage WordImage) {
    this.mWordImage = WordImage;
    synchronized(this) {
      // ORs rather than assigns, so a pending full-rebind bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a setWordImage arriving during the view updates
    // sets a fresh bit and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    byte[] wordImageThumbnailBytes = null;
    com.selrilix.anyenglish.model.WordImage wordImage = mWordImage;
    boolean wordImageFullImageBytesNull = false;
    boolean wordImageSourceBytesNull = false;
    boolean wordImageThumbnailBytesNull = false;
    byte[] wordImageFullImageBytes = null;
    byte[] wordImageSourceBytes = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // For a null image, all three arrays stay null and every visibility flag is false,
                // but bindWordImage is still called with null.
                if (wordImage != null) {
                    wordImageThumbnailBytes = wordImage.getThumbnailBytes();
                    wordImageSourceBytes = wordImage.getSourceBytes();
                    wordImageFullImageBytes = wordImage.getFullImageBytes();
                }

                // each thumbnail view is shown only when its bytes are present
                wordImageThumbnailBytesNull = (wordImageThumbnailBytes) != (null);
                wordImageSourceBytesNull = (wordImageSourceBytes) != (null);
                wordImageFullImageBytesNull = (wordImageFullImageBytes) != (null);
    }
    // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
    // rebound even though mWordImage did not change.
    if ((dirtyFlags & 0x3L) != 0) {

        // thumbnailOne gets no visibility call here, so its visibility stays as set elsewhere.
        BindingAdapters.bindWordImage(this.thumbnailOne, wordImage, 1);
        // The second view follows the full-image bytes, the third the thumbnail bytes and the
        // fourth the source bytes.
        BindingAdapters.bindVisibility(this.thumbnailTwo, wordImageFullImageBytesNull);
        BindingAdapters.bindWordImage(this.thumbnailTwo, wordImage, 4);
        BindingAdapters.bindVisibility(this.thumbnailThree, wordImageThumbnailBytesNull);
        BindingAdapters.bindWordImage(this.thumbnailThree, wordImage, 2);
        BindingAdapters.bindVisibility(this.thumbnailFour, wordImageSourceBytesNull);
        BindingAdapters.bindWordImage(this.thumbnailFour, wordImage, 3);
    }
  }
  // bit 0: wordImage changed, bit 1: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
