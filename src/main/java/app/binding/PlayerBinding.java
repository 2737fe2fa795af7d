/*
 * Binds the player screen layout: a FrameLayout root holding one StyledPlayerView found by id.
 * inflate inflates the layout detached and adds the root to parent only when attachToParent is
 * true. It then calls bind, which throws a NullPointerException naming the player id if that view
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixrorel.rabbithole.R;

public final class PlayerBinding implements ViewBinding {

    public final FrameLayout root;
    public final StyledPlayerView player;

    public PlayerBinding(FrameLayout root, StyledPlayerView player) {
        this.root = root;
        this.player = player;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browse_player, parent, false);
        // attachToParent true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_browse_player, failing with the id of the first missing view. */
    public static PlayerBinding bind(View rootView) {
        int id;
        id = R.id.player;
        StyledPlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Requires the root to be a FrameLayout; another root class throws ClassCastException once
        // the player is found.
        return new PlayerBinding((FrameLayout) rootView, player);
    }
}
