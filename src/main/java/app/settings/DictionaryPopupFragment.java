/*
 * Hosts a DictionaryFragment for one DictionaryModule.Model as a child inside a popup whose
 * background fades in. newInstance stores the Model in the arguments, and onActivityCreated reads
 * it back, starts the fade and embeds the child with commitNow. Closing pops the parent manager's
 * back stack, and onDestroyView ends the MainActivity user observation.
 */
package app.settings;

import androidx.annotation.Nullable;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DictionaryPopupBinding;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.module.DictionaryModule;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

public class DictionaryPopupFragment extends BaseBindingFragment<DictionaryPopupBinding> {
    private static final String TAG = DictionaryPopupFragment.class.getSimpleName();

    public void onCloseClick(View view) {
        // popBackStackImmediate runs the pop synchronously, so the popup is already gone when the
        // click handler returns.
        getParentFragmentManager().popBackStackImmediate();
    }

    public static DictionaryPopupFragment newInstance(DictionaryModule.Model model) {
        Bundle args = new Bundle();
        DictionaryPopupFragment fragment = new DictionaryPopupFragment();
        // The key is the Model class's simple name. onActivityCreated reads it back with the same key, so both
        // must change together.
        args.putParcelable(DictionaryModule.Model.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    private void onBackClick(View view) {
        getParentFragmentManager().popBackStackImmediate();
    }

    private void updateBackgroundColor(ValueAnimator valueAnimator) {
        // ArgbEvaluator yields a boxed Integer ARGB color, and the cast unboxes it before it is
        // applied to rootLayout.
        int bgColor = (int) valueAnimator.getAnimatedValue();
        binding.rootLayout.setBackgroundColor(bgColor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.close.setOnClickListener(new DefinitionCloseListener(this));
        // Fades from fully transparent black to R.color.colorGrayTranslucent after a 300 ms delay,
        // over 300 ms, calling updateBackgroundColor on every frame.
        ValueAnimator bgAnimation = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                Color.argb(0, 0, 0, 0),
                getResources().getColor(R.color.colorGrayTranslucent));
        bgAnimation.setStartDelay(300);
        bgAnimation.setDuration(300);
        bgAnimation.addUpdateListener((ValueAnimator va) -> updateBackgroundColor(va));
        bgAnimation.start();

        // Requires the arguments set by newInstance; if the fragment was created another way,
        // getArguments() returns null and this line throws.
        DictionaryModule.Model model = getArguments().getParcelable(DictionaryModule.Model.class.getSimpleName());

        DictionaryFragment dictionaryFragment = DictionaryFragment.newInstance(model);

        // commitNow attaches the child before this method returns, and the transaction is kept off
        // the child back stack.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_none, R.anim.anim_none)
                .replace(R.id.fragment, dictionaryFragment)
                .commitNow();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_dictionary_popup, parent);
    }

    @Override
    public void onDestroyView() {
        // Only a MainActivity host gets observeUser(false), and it happens before super.onDestroyView().
        // Other hosts skip it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).observeUser(false);
        }
        super.onDestroyView();
    }
}
