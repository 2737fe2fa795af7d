/*
 * Binds the layout with a background image, a CountDownTimerView and a token text inside a
 * RelativeLayout. inflate inflates the layout detached and attaches it only when asked. bind
 * checks the three children in a fixed order and builds the binding only when all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;

public final class RelativeCountdownBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView ivBackground;
    public final CountDownTimerView timerView;
    public final TextView tokenText;

    public RelativeCountdownBinding(
            RelativeLayout root, ImageView ivBackground, CountDownTimerView timerView, TextView tokenText) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.timerView = timerView;
        this.tokenText = tokenText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RelativeCountdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_activate_tv, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_activate_tv, failing with the id of the first missing view. */
    public static RelativeCountdownBinding bind(View rootView) {
        // id is updated before each lookup, so a failure reports the first missing child. Example:
        // if timerView is absent, ivBackground is found, id becomes R.id.timerView, and the
        // message names timerView even though tokenText is never checked.
        int id = R.id.ivBackground;
        ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
        if (ivBackground != null) {
            id = R.id.timerView;
            CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView != null) {
                id = R.id.tokenText;
                TextView tokenText = ViewBindings.findChildViewById(rootView, id);
                if (tokenText != null) {
                    // Casts the root only after all children are found; a root that is not a
                    // RelativeLayout throws ClassCastException.
                    return new RelativeCountdownBinding((RelativeLayout) rootView, ivBackground, timerView, tokenText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
