/*
 * Gives typed access to the six views of the image-download activity layout. It creates that
 * binding either by inflating the layout or by attaching to a view that is already inflated. Each
 * inflate or bind overload that lacks a component takes the default one from DataBindingUtil and
 * forwards to the overload that takes a component. That overload calls into ViewDataBinding with
 * the layout resource, and the concrete subclass hands the located views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDownloadImagesBinding extends ViewDataBinding {
	@NonNull
	public final View bottomBg;
	@NonNull
	public final LinearLayout cancel;
	@NonNull
	public final LinearLayout done;
	@NonNull
	public final ImageView image;
	@NonNull
	public final TextView percent;
	@NonNull
	public final ContentLoadingProgressBar progress;

	/**
	 * Stores the views the subclass has already located, so callers reach them through final
	 * fields without any lookup. The first three arguments go straight to ViewDataBinding, where
	 * the local field count sets how many observable fields it tracks.
	 */
	public ActivityDownloadImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBg,
			LinearLayout cancel, LinearLayout done, ImageView image, TextView percent, ContentLoadingProgressBar progress) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomBg = bottomBg;
		this.cancel = cancel;
		this.done = done;
		this.image = image;
		this.percent = percent;
		this.progress = progress;
	}

	@Deprecated
	@NonNull
	public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and false for attaching, so the returned root has no parent and the
		// caller must add it to a hierarchy.
		return ViewDataBinding.<ActivityDownloadImagesBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_download_images, null,
				false, component);
	}

	public static ActivityDownloadImagesBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityDownloadImagesBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast is needed because ViewDataBinding.bind returns the base type, and it assumes
		// the view was inflated from this layout.
		return (ActivityDownloadImagesBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.activity_download_images);
	}

	@NonNull
	public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<ActivityDownloadImagesBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_download_images, root,
				attachToRoot, component);
	}
}
