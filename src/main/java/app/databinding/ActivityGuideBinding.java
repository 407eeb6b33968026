/*
 * Binds the guide activity layout, which exposes no view fields, so the binding only ties the
 * inflated root to ViewDataBinding. Overloads without a component fetch the default one from
 * DataBindingUtil and forward to the overload that takes it. That overload calls ViewDataBinding
 * with the guide layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuideBinding extends ViewDataBinding {
	public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Deprecated
	@NonNull
	public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false mean the root comes back detached, and adding it to a hierarchy
		// is up to the caller.
		return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_guide, null, false, component);
	}

	public static ActivityGuideBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the view having been inflated from the guide layout.
		return (ActivityGuideBinding)ViewDataBinding.bind(component, view, com.selrilix.anyenglish.R.layout.activity_guide);
	}

	@NonNull
	public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.selrilix.anyenglish.R.layout.activity_guide, root, attachToRoot, component);
	}
}
