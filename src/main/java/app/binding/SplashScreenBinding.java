/*
 * Wraps the splash screen's views: the root, the background container, its image and the version
 * text. The constructor is private, and the only inflate always inflates without a parent, so the
 * caller must set the root as content or attach it. bind does no null checks, so a missing id
 * leaves a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;

/**
 * Binding of splash_screen: the artwork and the version label inside relBackground.
 */
public final class SplashScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout relBackground;
    public final ImageView ivBackground;
    public final TextView tvAppVersion;

    private SplashScreenBinding(RelativeLayout root, RelativeLayout relBackground, ImageView ivBackground, TextView tvAppVersion) {
        this.root = root;
        this.relBackground = relBackground;
        this.ivBackground = ivBackground;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater applies none of the root element's layout parameters.
        return bind(inflater.inflate(R.layout.splash_screen, null, false));
    }

    public static SplashScreenBinding bind(View view) {
        // relBackground is looked up as a separate child of root. The cast of view requires
        // splash_screen's top element to be a RelativeLayout.
        return new SplashScreenBinding((RelativeLayout) view, view.findViewById(R.id.relBackground),
                view.findViewById(R.id.ivBackground), view.findViewById(R.id.tvAppVersion));
    }
}
