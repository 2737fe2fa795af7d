package com.ixrorel.rabbithole.data.mapper;

import com.ixrorel.rabbithole.domain.model.Resolution;
import com.google.android.exoplayer2.Format;

/**
 * Works on ExoPlayer Format track descriptions. isValidResolution accepts only tracks whose peak
 * bitrate, height and width are all positive, so Format.NO_VALUE (-1) in any of them rejects the
 * track. toResolution then wraps the track with an index the caller supplies and a name taken from
 * Resolution.Companion.getName.
 */
public final class ResolutionMapperKt {
    public static final boolean isValidResolution(Format format) {
        return format.peakBitrate > 0 && format.height > 0 && format.width > 0;
    }

    public static final Resolution toResolution(Format format, int index) {
        Resolution.Companion companion = Resolution.Companion;
        int height = format.height;
        // The name comes from both the index and the height. The same height at a different index
        // may therefore get a different name.
        return new Resolution(index, companion.getName(index, height), format.width, height, format.peakBitrate);
    }
}
