// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer, exoplayer-core 2.6), which no served
// version fits the app's calls: the player ExoPlayerFactory builds, the same player as ExoPlayer.Builder's. It
// decodes nothing, so its audio and video debug listeners hear of no decoder.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class SimpleExoPlayer extends ExoPlayerImpl {
    private AudioRendererEventListener audioDebugListener;
    private VideoRendererEventListener videoDebugListener;

    SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector) {
        super(new ExoPlayer.Builder(((DefaultRenderersFactory) renderersFactory).context).setTrackSelector(trackSelector));
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }
}
