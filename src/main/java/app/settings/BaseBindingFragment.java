/*
 * Base fragment for data-binding screens. Subclasses call inflateBinding from onCreateView, which
 * fills the shared binding field that their later lifecycle methods read.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;

    public final View inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }
}
