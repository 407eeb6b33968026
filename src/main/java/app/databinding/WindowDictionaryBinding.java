/*
 * Gives typed access to the dictionary window layout: nine views plus a bindable
 * DictionaryModule.Model. The views include word and meaning text views, a progress bar, close and
 * open images, a thumbnail and a WebView. The subclass gets the views from its scan of the layout
 * and stores them here. It also implements setModel so that a new model flows into the views, and
 * getModel returns the model last stored. Overloads without a component fetch DataBindingUtil's
 * default and delegate to the ones that take it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.module.DictionaryModule;

public abstract class WindowDictionaryBinding extends ViewDataBinding {
	/**
	 * The subclass's executeBindings reads this field; setModel sets it and also marks the dirty
	 * bit and schedules a rebind.
	 */
	@Bindable
	public DictionaryModule.Model model;
	@NonNull
	public final ImageView close;
	@NonNull
	public final ConstraintLayout content;
	@NonNull
	public final TextView meaningText;
	@NonNull
	public final WebView hiddenWeb;
	@NonNull
	public final ImageView open;
	@NonNull
	public final ContentLoadingProgressBar progress;
	@NonNull
	public final View shadow;
	@NonNull
	public final ImageView thumbnail;
	@NonNull
	public final TextView wordText;

	/**
	 * The argument order must match the casts in the subclass constructor. Swapping two views of
	 * the same type, such as the two text views, would still compile but bind data to the wrong
	 * view.
	 */
	public WindowDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
			ConstraintLayout content, TextView meaningText, WebView hiddenWeb, ImageView open,
			ContentLoadingProgressBar progress, View shadow, ImageView thumbnail, TextView wordText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.close = close;
		this.content = content;
		this.meaningText = meaningText;
		this.hiddenWeb = hiddenWeb;
		this.open = open;
		this.progress = progress;
		this.shadow = shadow;
		this.thumbnail = thumbnail;
		this.wordText = wordText;
	}

	@Deprecated
	@NonNull
	public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// LayoutInflater uses root for layout parameters even when attachToRoot is false.
		return ViewDataBinding.<WindowDictionaryBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.window_dictionary, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<WindowDictionaryBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.window_dictionary, null, false, component);
	}

	public static WindowDictionaryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WindowDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from window_dictionary.
		return (WindowDictionaryBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.window_dictionary);
	}

	@NonNull
	public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The subclass records the model, marks it dirty and schedules a rebind.
	 */
	public abstract void setModel(@Nullable DictionaryModule.Model model);

	@Nullable
	public DictionaryModule.Model getModel() {
		return this.model;
	}
}
