/*
 * Splash screen that fills in the version label and, 3000 milliseconds later on the main thread,
 * runs a SplashDelayRunnable that is given this activity.
 */
package com.ixrorel.rabbithole.ui.activities.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ViewFinder;
import androidx.core.widget.SplashDelayRunnable;

import bindings.ActivitySplashScreenBinding;

import com.ixrorel.rabbithole.R;
import com.google.android.material.textview.MaterialTextView;

import factories.UserFactory;

public class SplashScreenActivity extends Hilt_SplashScreenActivity<ActivitySplashScreenBinding> {

    public UserFactory userFactory;


    public static final int INITIAL_VALUE = 0;

    @Override
    public ActivitySplashScreenBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash_screen, null, false);
        // tvAppVersion is the only required child; if the layout lacks it, inflation fails with
        // its resource name in the message.
        MaterialTextView tvAppVersion = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvAppVersion);
        if (tvAppVersion == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvAppVersion);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivitySplashScreenBinding((RelativeLayout) view, tvAppVersion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version text comes from the version_format string resource, with the literal filled
        // into its placeholder.
        binding.tvAppVersion.setText(getString(R.string.version_format, "2.4.5"));


        // A Handler on the main looper runs the runnable on the UI thread after the delay.
        new Handler(getMainLooper()).postDelayed(new SplashDelayRunnable(this), 3000);
    }

}
