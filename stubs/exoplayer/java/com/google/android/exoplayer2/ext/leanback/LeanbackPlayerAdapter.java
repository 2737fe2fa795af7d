// Stand-in for ExoPlayer 2's Leanback extension (com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter,
// extension-leanback), which no registry serves: connects a Player to Leanback's playback glue, reporting its
// play state, preparation, position (every updatePeriodMs while enabled), duration, end and errors.
package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class LeanbackPlayerAdapter extends PlayerAdapter {
    private final Player player;
    private final int updatePeriodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            Callback callback = getCallback();
            if (callback != null) {
                callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
                callback.onBufferedPositionChanged(LeanbackPlayerAdapter.this);
            }
            handler.postDelayed(this, updatePeriodMs);
        }
    };
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Callback callback = getCallback();
            if (callback == null) return;
            callback.onPreparedStateChanged(LeanbackPlayerAdapter.this);
            callback.onPlayStateChanged(LeanbackPlayerAdapter.this);
            callback.onBufferingStateChanged(LeanbackPlayerAdapter.this, playbackState == Player.STATE_BUFFERING);
            if (playbackState == Player.STATE_READY) callback.onDurationChanged(LeanbackPlayerAdapter.this);
            if (playbackState == Player.STATE_ENDED) callback.onPlayCompleted(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Callback callback = getCallback();
            if (callback != null) callback.onPlayStateChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Callback callback = getCallback();
            // Only the code's constant name is passed as the message, whereas ExoPlayer's adapter
            // formats a localized message from the context.
            if (callback != null) callback.onError(LeanbackPlayerAdapter.this, error.errorCode, error.getErrorCodeName());
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Callback callback = getCallback();
            if (callback != null) callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
        }
    };
    private boolean attached;

    /**
     * The context is not kept or used, whereas ExoPlayer's adapter keeps it to build error
     * messages.
     */
    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        attached = true;
        player.addListener(listener);
        Callback callback = getCallback();
        if (callback != null) {
            callback.onPreparedStateChanged(this);
            callback.onPlayStateChanged(this);
            callback.onDurationChanged(this);
        }
    }

    @Override
    public void onDetachedFromHost() {
        attached = false;
        player.removeListener(listener);
        handler.removeCallbacks(updateProgress);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(updateProgress);
        if (enabled && attached) handler.post(updateProgress);
    }

    @Override
    public boolean isPrepared() {
        // A buffering player also counts as not prepared here, whereas ExoPlayer's adapter counts
        // any non-idle state as prepared and also waits for a video surface.
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_BUFFERING;
    }

    @Override
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
        if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }
}
