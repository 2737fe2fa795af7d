// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlayerView, exoplayer-ui 2.8), which no served
// version fits the app's calls: the view a player shows its video in. A renderer shows no picture here: the view
// is a FrameLayout holding the player it shows; its children (the app's controller, a PlaybackControlView) are
// the controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
