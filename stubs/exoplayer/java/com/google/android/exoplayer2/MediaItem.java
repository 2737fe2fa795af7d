// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaItem, exoplayer-common), which no served version
// fits the app's calls: what to play (URI, MIME type) and how far behind the live edge a live stream may run.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    /** The URI and MIME type; null when no URI was set. */
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;

    private MediaItem(LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration) {
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
    }

    public static final class Builder {
        private Uri uri;
        private String mimeType;
        private LiveConfiguration liveConfiguration = LiveConfiguration.UNSET;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setLiveConfiguration(LiveConfiguration liveConfiguration) {
            this.liveConfiguration = liveConfiguration;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri == null ? null : new LocalConfiguration(uri, mimeType), liveConfiguration);
        }
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;

        LocalConfiguration(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public static final class LiveConfiguration {
        public static final LiveConfiguration UNSET = new Builder().build();
        /** The largest offset from the live edge, in ms; C.TIME_UNSET for the stream's own. */
        public final long maxOffsetMs;

        LiveConfiguration(long maxOffsetMs) {
            this.maxOffsetMs = maxOffsetMs;
        }

        public static final class Builder {
            private long maxOffsetMs = C.TIME_UNSET;

            public Builder setMaxOffsetMs(long maxOffsetMs) {
                this.maxOffsetMs = maxOffsetMs;
                return this;
            }

            public LiveConfiguration build() {
                return new LiveConfiguration(maxOffsetMs);
            }
        }
    }
}
