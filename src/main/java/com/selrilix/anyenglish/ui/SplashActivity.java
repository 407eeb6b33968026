/*
 * Shows a splash drawable as the whole content view and immediately starts MainActivity without
 * any transition animation.
 */
package com.selrilix.anyenglish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrilix.anyenglish.R;

import app.ui.BindingActivity;

public class SplashActivity extends BindingActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundResource(R.drawable.splash);
        setContentView(splash);
        Intent home = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP reuses a running MainActivity, removing activities above it, and
        // NO_ANIMATION together with overridePendingTransition(0, 0) suppresses the transition.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(home);
        overridePendingTransition(0, 0);
    }
}
