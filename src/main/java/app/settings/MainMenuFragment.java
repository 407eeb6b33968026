/*
 * Menu overlay that leaves the same way on every action: it removes itself at once with commitNow,
 * then requests popBackStack. The three open actions then tell MainActivity whether to observe the
 * user and show a fresh VocabularyFragment, TranslateFragment or MainDictionaryFragment.
 * onActivityCreated wires the listeners once the binding exists.
 */
package app.settings;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentMainMenuBinding;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;

public class MainMenuFragment extends BaseBindingFragment<FragmentMainMenuBinding> {
    private static final String TAG = MainMenuFragment.class.getSimpleName();

    private void onCloseClick(View v) {
        // Closing and dismissing share the same steps: remove this fragment, then call popBackStack().
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNow();
        // popBackStack is only queued and runs later, unlike the removal committed just before it.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Same two steps as onCloseClick, used for taps on rootLayout.
     */
    private void onDismissClick(View v) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNow();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Each open action creates a new fragment instance, so no earlier screen object is reused.
     */
    private void onOpenVocabularyClick(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNow();
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity)getActivity()).observeUser(false);
        ((MainActivity)getActivity()).showFragment(new VocabularyFragment());
    }

    private void onOpenTranslatorClick(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNow();
        getActivity().getSupportFragmentManager().popBackStack();


        ((MainActivity)getActivity()).observeUser(false);
        ((MainActivity) getActivity()).showFragment(new TranslateFragment());
    }

    /**
     * The dictionary path is the only one that passes true to observeUser.
     */
    private void onOpenDictionaryClick(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNow();
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity)getActivity()).observeUser(true);
        ((MainActivity)getActivity()).showFragment(new MainDictionaryFragment());
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.closeIcon.setOnClickListener(this::onCloseClick);
        // rootLayout only receives taps that no child view with its own listener consumes, so
        // button taps do not also dismiss the menu.
        binding.rootLayout.setOnClickListener(this::onDismissClick);
        binding.vocabularyButton.setOnClickListener(this::onOpenVocabularyClick);
        binding.translatorButton.setOnClickListener(this::onOpenTranslatorClick);
        binding.dictionaryButton.setOnClickListener(this::onOpenDictionaryClick);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_menu, parent);
    }
}
