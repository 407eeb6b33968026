package app.settings;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.DictionaryFragmentBinding;
import app.databinding.FragmentMainDictionaryBinding;
import app.dictionary.promo.AppSettings;
import app.util.AppUtils;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.SettingsActivity;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

/**
 * Dictionary screen with its own toolbar. The close icon opens SettingsActivity, and the settings
 * and back handlers return to MainActivity's main fragment.
 */
public class MainDictionaryFragment extends BaseBindingFragment<FragmentMainDictionaryBinding> {
    private static final String TAG = MainDictionaryFragment.class.getSimpleName();

    public void onSettingsClick(View view) {
        ((MainActivity)u()).showMainFragment();
    }

    private void openSettings(View view) {
        Intent intent = new Intent(B(), SettingsActivity.class);
        A2(intent);
    }

    private void onBackButtonClick(View view) {
        ((MainActivity)u()).showMainFragment();
    }

    @Override
    public void E0(@Nullable Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        binding.toolBar.dictionaryButton.setVisibility(View.GONE);
        binding.toolBar.vocabularyIcon.setText(R.string.dictionary_title);
        binding.toolBar.translatorIcon.setImageResource(AppUtils.getThemeResourceId(B(), R.attr.appDrawableToolbarDictionary));
        // The close icon launches SettingsActivity rather than closing this screen.
        binding.toolBar.closeIcon.setOnClickListener(this::openSettings);
        binding.toolBar.contentCard.setOnClickListener(new MainActivityOpenListenerTwo(this));

        // Requires R.id.fragment to already hold a DictionaryFragment. Any other fragment fails
        // the cast, and an empty slot makes the binding access throw.
        DictionaryFragment definitionFragment = (DictionaryFragment) A().p0(R.id.fragment);

        DictionaryFragmentBinding binding1 = ((DictionaryFragmentBinding) definitionFragment.binding);
        binding1.frameContainer.setVisibility(View.VISIBLE);
        // Records this class in AppSettings as the slide activity.
        AppSettings.getInstance(B()).setSlideActivity(getClass());
    }

    @Nullable
    @Override
    public View O0(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_dictionary, parent);
    }

    @Override
    public void a1() {
        super.a1();
        // The pause time is stored as epoch milliseconds.
        AppSettings.getInstance(B()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void h1() {
        super.h1();
        ((MainActivity)u()).setLockScreenOn(false);
    }
}
