package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding whose FrameLayout root wraps the ExoPlayer StyledPlayerView; the root is returned, not
 * the player.
 */
public final class PlayerBinding implements ViewBinding {

    public final FrameLayout root;

    public final StyledPlayerView player;

    public PlayerBinding(
            FrameLayout root,
            StyledPlayerView player) {
        this.root = root;
        this.player = player;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
