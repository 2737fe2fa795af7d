// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.video.VideoSize, exoplayer-common), which no served
// version fits the app's calls: the size of the video a listener is told of.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
