// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroup, exoplayer-common), which no served
// version fits the app's calls: tracks of one type that carry the same content (e.g. an HLS stream's variants).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public final int length;
    /** A C.TRACK_TYPE_* value. */
    public final int type;
    private final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats.clone();
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
