/*
 * Gives typed access to the splash fragment layout and its single image view. Its static factories
 * either inflate that layout or bind to a view that is already inflated. Overloads that lack a
 * component pass DataBindingUtil's default component to the variant that takes one. That variant
 * calls ViewDataBinding with the splash layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {
	@NonNull
	public final ImageView icon;

	/**
	 * The subclass passes in the icon view it has already located, so it is stored once and never
	 * looked up again.
	 */
	public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
	}

	@Deprecated
	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passing no parent and false leaves the root detached, so the caller must attach it.
		return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_splash, null, false, component);
	}

	public static FragmentSplashBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSplashBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.fragment_splash);
	}

	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.fragment_splash, root, attachToRoot, component);
	}
}
