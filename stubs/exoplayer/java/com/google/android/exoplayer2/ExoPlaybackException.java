// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlaybackException, exoplayer-core), which no served
// version fits the app's calls: a playback error with its type (source, renderer, unexpected) and cause.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super("Playback error", cause, errorCode);
        this.type = type;
    }

    /** The source error a player reported (a load that failed), or an unexpected one. */
    public static ExoPlaybackException of(PlaybackException error) {
        if (error instanceof ExoPlaybackException) return (ExoPlaybackException) error;
        boolean source = error.getCause() instanceof IOException;
        return new ExoPlaybackException(source ? TYPE_SOURCE : TYPE_UNEXPECTED, error.getCause(), error.errorCode);
    }

    public IOException getSourceException() {
        if (type != TYPE_SOURCE) throw new IllegalStateException();
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        if (type != TYPE_RENDERER) throw new IllegalStateException();
        return (Exception) getCause();
    }
}
