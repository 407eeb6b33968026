/*
 * Base activity that applies the user's stored theme before the activity is created, and holds a
 * data-binding object for its layout. Subclasses call inflateBinding with their layout to set the
 * content view, and binding stays null until they do. Back presses go to nested fragment back
 * stacks first.
 */
package app.ui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.SettingsActivity;
import com.selrilix.anyenglish.ui.Theme;

import app.dictionary.promo.AppSettings;
import app.util.AppUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

public abstract class BindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private static final String TAG = BindingActivity.class.getSimpleName();
    public B binding;

    @Override
    public void onBackPressed() {
        // Falls back to the default back behavior only when AppUtils reports that no nested back
        // stack was popped.
        if (!AppUtils.popNestedBackStack(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // AppSettings에 설정된 테마값으로 Theme를 설정
        Theme theme = AppSettings.getInstance(this).getThemeLive().getValue();
        // Settings screens use the theme's preference style, and every other subclass uses its
        // main style. setTheme runs before super.onCreate so that views are inflated with it.
        int themeResId = this instanceof SettingsActivity ? theme.getPreferenceStyle() : theme.getStyleResId();
        setTheme(themeResId);
        // Reads windowIsTranslucent from the AppTheme style resource, not from the theme chosen
        // above. When it is true, the window background becomes transparent.
        TypedArray typedArray = getTheme().obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.windowIsTranslucent});
        boolean translucent = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if (translucent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Clears the stored pause time on every creation, including a recreation after a
        // configuration change.
        AppSettings.getInstance(this).setLastPauseTime(0L);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the content view and keeps the generated binding, so subclasses must call this before
     * using binding.
     */
    public final void inflateBinding(int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }
}
