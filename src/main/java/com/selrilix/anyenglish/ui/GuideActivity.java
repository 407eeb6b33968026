/*
 * Displays the guide screen: onCreate only inflates the activity_guide layout through the binding
 * base class, and the class adds no further behavior.
 */
package com.selrilix.anyenglish.ui;

import android.os.Bundle;

import com.selrilix.anyenglish.R;

import androidx.annotation.Nullable;

import app.databinding.ActivityGuideBinding;
import app.ui.BindingActivity;

public class GuideActivity extends BindingActivity<ActivityGuideBinding> {

    private static final String TAG = GuideActivity.class.getSimpleName();


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBinding(R.layout.activity_guide);
	}

}
