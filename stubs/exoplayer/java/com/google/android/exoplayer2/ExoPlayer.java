// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayer, exoplayer-core 2.16/2.17), which no served
// version fits the app's calls: the player the app builds. A player is a renderer, so this one renders nothing:
// it loads the HLS playlist through the media source's data sources (so request headers and cookies really go
// out), reports the playlist's variants as tracks, and keeps a playback clock that reports
// buffering/ready/ended, play/pause and position to its listeners.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public interface ExoPlayer extends Player {

    /** Sets the source and resets the position to the start. */
    void setMediaSource(MediaSource mediaSource);

    /** Sets the source; resetPosition false keeps the current position. */
    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    /** Sets the source and prepares it (the older form of setMediaSource + prepare). */
    void prepare(MediaSource mediaSource);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    AudioAttributes getAudioAttributes();

    final class Builder {
        final Context context;
        long seekForwardIncrementMs = 15_000;
        long seekBackIncrementMs = 5_000;
        TrackSelector trackSelector;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
            this.seekForwardIncrementMs = seekForwardIncrementMs;
            return this;
        }

        public Builder setSeekBackIncrementMs(long seekBackIncrementMs) {
            this.seekBackIncrementMs = seekBackIncrementMs;
            return this;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public ExoPlayer build() {
            if (trackSelector == null) trackSelector = new DefaultTrackSelector(context);
            return new ExoPlayerImpl(this);
        }
    }
}
