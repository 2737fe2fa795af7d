// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ExtractorMediaSource, exoplayer-core 2.6), which
// no served version fits the app's calls: a progressive file (e.g. an MP4). Loading reads the file through the
// factory's data source, so the request really goes out; its duration is the MP4 movie header's (mvhd), else unknown.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

public final class ExtractorMediaSource implements MediaSource {

    /** Hears of the file's failed loads. */
    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final EventListener eventListener;

    /**
     * The extractors factory is dropped here, unlike ExoPlayer, which builds the file's extractors
     * from it; in this stub the file is not parsed beyond the duration scan.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.mediaItem = new MediaItem.Builder().setUri(uri).build();
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public Loaded load() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try {
            dataSource.open(new DataSpec(mediaItem.localConfiguration.uri));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) file.write(buffer, 0, read);
        } catch (IOException e) {
            if (eventHandler != null && eventListener != null) eventHandler.post(() -> eventListener.onLoadError(e));
            throw e;
        } finally {
            dataSource.close();
        }
        // Any file is reported as one H.264 video track, unlike ExoPlayer, which reports the
        // formats its extractor finds, audio included.
        TrackGroup video = new TrackGroup(C.TRACK_TYPE_VIDEO,
                new Format("0", MimeTypes.VIDEO_H264, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE));
        return new Loaded(Collections.singletonList(video), durationMs(file.toByteArray()), false);
    }

    /** The duration an MP4's movie header (mvhd, version 0 or 1) gives, C.TIME_UNSET without one. */
    private static long durationMs(byte[] b) {
        for (int i = 4; i + 4 <= b.length; i++) {
            if (b[i] != 'm' || b[i + 1] != 'v' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
            ByteBuffer box = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
            int version = box.get();
            box.position(box.position() + 3 + (version == 1 ? 16 : 8));
            if (box.remaining() < (version == 1 ? 12 : 8)) return C.TIME_UNSET;
            long timescale = box.getInt() & 0xffffffffL;
            long duration = version == 1 ? box.getLong() : box.getInt() & 0xffffffffL;
            return timescale == 0 ? C.TIME_UNSET : duration * 1000 / timescale;
        }
        return C.TIME_UNSET;
    }
}
