/*
 * Gives typed access to the settings header item layout: a text view plus a bindable SettingItem.
 * The subclass stores that item through setItem, and getItem reads it back. Factory overloads
 * without a component obtain DataBindingUtil's default and delegate to the ones that take it.
 * Those inflate or bind the item_header_settings layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.SettingItem;

public abstract class ItemHeaderSettingsBinding extends ViewDataBinding {
	/**
	 * Holds the current item; getItem returns it and the subclass's setItem writes it.
	 */
	@Bindable
	public SettingItem item;
	@NonNull
	public final TextView text;

	public ItemHeaderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
		super(_bindingComponent, _root, _localFieldCount);
		this.text = text;
	}

	@Deprecated
	@NonNull
	public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// LayoutInflater uses root to build layout parameters even when attachToRoot is false, and
		// adds the view to root only when it is true.
		return ViewDataBinding.<ItemHeaderSettingsBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.item_header_settings, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ItemHeaderSettingsBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.item_header_settings, null, false, component);
	}

	public static ItemHeaderSettingsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemHeaderSettingsBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemHeaderSettingsBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.item_header_settings);
	}

	@NonNull
	public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The subclass decides whether setting the item also marks flags and requests a rebind.
	 */
	public abstract void setItem(@Nullable SettingItem item);

	@Nullable
	public SettingItem getItem() {
		return this.item;
	}
}
