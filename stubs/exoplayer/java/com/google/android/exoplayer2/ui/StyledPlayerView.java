// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.StyledPlayerView, exoplayer-ui), which no served
// version fits the app's calls. A renderer shows no picture here: the view is a FrameLayout whose children (the
// app's controller layout) are the controls. It wires the controls ExoPlayer's own ids name (exo_play_pause,
// exo_play, exo_pause, exo_rew, exo_ffwd, exo_progress, exo_position, exo_duration) to its player, keeps them up
// to date once a second, and shows or hides the controller (a tap on the view toggles it).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

/**
 * Unlike ExoPlayer's StyledPlayerView, this stub renders no video and builds no controller of its
 * own: it drives whatever children the app's layout gives it, looking each one up by id name on
 * every update.
 */
public class StyledPlayerView extends FrameLayout {
    private static final long UPDATE_INTERVAL_MS = 1000;

    private final Player.Listener componentListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updateControls();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateControls();
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            updateControls();
        }
    };
    private final Runnable updateAction = this::updateControls;
    private Player player;
    private boolean controllerVisible = true;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onClick("exo_play_pause", v -> {
            if (player == null) return;
            if (player.isPlaying()) {
                player.pause();
            } else {
                resume();
            }
        });
        onClick("exo_play", v -> resume());
        onClick("exo_pause", v -> {
            if (player != null) player.pause();
        });
        onClick("exo_rew", v -> {
            if (player != null) player.seekBack();
        });
        onClick("exo_ffwd", v -> {
            if (player != null) player.seekForward();
        });
    }

    private void resume() {
        if (player == null) return;
        if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
        if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
        player.play();
    }

    private View control(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void onClick(String idName, View.OnClickListener listener) {
        View v = control(idName);
        if (v != null) v.setOnClickListener(listener);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(componentListener);
        this.player = player;
        if (player != null) player.addListener(componentListener);
        updateControls();
    }

    public void showController() {
        setControllerVisible(true);
    }

    public void hideController() {
        setControllerVisible(false);
    }

    public boolean isControllerFullyVisible() {
        if (!controllerVisible) return false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    /**
     * The real view hides its controller after a timeout; here it stays as set until
     * showController, hideController or a tap changes it.
     */
    private void setControllerVisible(boolean visible) {
        controllerVisible = visible;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        updateControls();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lifted touch toggles the controller, even with no player set, whereas the real
        // view leaves the touch unhandled when it has no player.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (controllerVisible) hideController(); else showController();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateControls();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateAction);
        super.onDetachedFromWindow();
    }

    /** Play/pause state, position, duration and progress; runs again in a second while attached and visible. */
    private void updateControls() {
        removeCallbacks(updateAction);
        boolean playing = player != null && player.isPlaying();
        View playPause = control("exo_play_pause");
        if (playPause != null) playPause.setActivated(playing);
        long position = player == null ? 0 : player.getCurrentPosition();
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        View progress = control("exo_progress");
        if (progress instanceof DefaultTimeBar) {
            DefaultTimeBar bar = (DefaultTimeBar) progress;
            bar.setDuration(duration == C.TIME_UNSET ? 0 : duration);
            bar.setPosition(position);
            bar.setBufferedPosition(player == null ? 0 : player.getBufferedPosition());
        }
        View positionText = control("exo_position");
        if (positionText instanceof TextView) ((TextView) positionText).setText(format(position));
        View durationText = control("exo_duration");
        if (durationText instanceof TextView) ((TextView) durationText).setText(format(duration == C.TIME_UNSET ? 0 : duration));
        if (player != null && isAttachedToWindow() && controllerVisible) postDelayed(updateAction, UPDATE_INTERVAL_MS);
    }

    private static String format(long ms) {
        long s = Math.max(0, ms) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
