package app.settings;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentMainMenuBinding;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;

/**
 * Overlay menu. Every action first removes this fragment in a transaction, and the open actions
 * then show a new screen through MainActivity.
 */
public class MainMenuFragment extends BaseBindingFragment<FragmentMainMenuBinding> {
    private static final String TAG = MainMenuFragment.class.getSimpleName();

    private void onCloseClick(View v) {
        // Closing and dismissing share the same steps: remove this fragment, then call j1().
        u().getSupportFragmentManager().r()
                .B(this)
                .t();
        u().getSupportFragmentManager().j1();
    }

    private void onDismissClick(View v) {
        u().getSupportFragmentManager().r()
                .B(this)
                .t();
        u().getSupportFragmentManager().j1();
    }

    private void onOpenProfileClick(View view) {
        u().getSupportFragmentManager().r()
                .B(this)
                .t();
        u().getSupportFragmentManager().j1();

        ((MainActivity)u()).observeUser(false);
        ((MainActivity)u()).showFragment(new VocabularyFragment());
    }

    private void onOpenStatsClick(View view) {
        u().getSupportFragmentManager().r()
                .B(this)
                .t();
        u().getSupportFragmentManager().j1();


        ((MainActivity)u()).observeUser(false);
        ((MainActivity) u()).showFragment(new TranslateFragment());
    }

    private void onOpenDictionaryClick(View view) {
        u().getSupportFragmentManager().r()
                .B(this)
                .t();
        u().getSupportFragmentManager().j1();

        ((MainActivity)u()).observeUser(true);
        ((MainActivity)u()).showFragment(new MainDictionaryFragment());
    }


    @Override
    public void E0(@Nullable Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        binding.closeIcon.setOnClickListener(this::onCloseClick);
        // Tapping outside the menu content dismisses it the same way as the close icon.
        binding.rootLayout.setOnClickListener(this::onDismissClick);
        // vocabularyButton opens VocabularyFragment and translatorButton opens TranslateFragment,
        // whatever the handler names say.
        binding.vocabularyButton.setOnClickListener(this::onOpenProfileClick);
        binding.translatorButton.setOnClickListener(this::onOpenStatsClick);
        binding.dictionaryButton.setOnClickListener(this::onOpenDictionaryClick);
    }

    @Nullable
    @Override
    public View O0(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_menu, parent);
    }
}
