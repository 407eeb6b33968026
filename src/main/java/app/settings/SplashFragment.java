/*
 * Splash screen that inflates its layout in onCreateView and then, in onActivityCreated, fades the
 * icon in over one second.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.databinding.FragmentSplashBinding;

import com.selrilix.anyenglish.R;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseBindingFragment<FragmentSplashBinding> {
    private static final String TAG = SplashFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // alphaBy adds 1 to the icon's alpha when the animation starts, so an icon laid out at
        // alpha 0 ends fully opaque after the 1000 ms that TimeUnit yields.
        binding.icon.animate()
                .alphaBy(1f)
                .setDuration(TimeUnit.SECONDS.toMillis(1))
                .start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_splash, container);
    }
}
