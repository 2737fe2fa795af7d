// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsMediaSource, exoplayer-hls), which no
// served version fits the app's calls: an HLS stream. Loading reads the playlist (and, for a master playlist,
// the first variant's media playlist, then its first segment) through the factory's data sources, so the
// request headers they add really go out; the variants become the video track group.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource implements MediaSource {
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern BANDWIDTH = Pattern.compile("(?<![-A-Z])BANDWIDTH=(\\d+)");

    private final MediaItem mediaItem;
    private final HlsDataSourceFactory dataSourceFactory;
    private Handler eventHandler;
    private AdaptiveMediaSourceEventListener eventListener;

    private HlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The 2.6 form: the stream at the URI, read through the factory's sources; failed loads go to the listener. */
    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
                          AdaptiveMediaSourceEventListener eventListener) {
        this(manifestUri, dataSourceFactory, 3, eventHandler, eventListener);
    }

    /** The 2.6 form with the loads' retry count (a failed load is not retried here). */
    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, int minLoadableRetryCount,
                          Handler eventHandler, AdaptiveMediaSourceEventListener eventListener) {
        this(new MediaItem.Builder().setUri(manifestUri).build(), dataType -> dataSourceFactory.createDataSource());
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public Loaded load() throws IOException {
        try {
            return loadPlaylist();
        } catch (IOException e) {
            if (eventHandler != null && eventListener != null) {
                DataSpec dataSpec = new DataSpec(mediaItem.localConfiguration.uri);
                long now = SystemClock.elapsedRealtime();
                // Every failure, a segment read's included, is reported as a manifest load of the
                // source's URI, unlike ExoPlayer, which reports the failed request's own data spec
                // and data type.
                eventHandler.post(() -> eventListener.onLoadError(dataSpec, C.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN,
                        null, 0, null, 0, C.TIME_UNSET, now, 0, 0, e, false));
            }
            throw e;
        }
    }

    private Loaded loadPlaylist() throws IOException {
        if (mediaItem.localConfiguration == null) throw new IOException("The media item has no URI");
        Uri uri = mediaItem.localConfiguration.uri;
        String playlist = readText(uri, C.DATA_TYPE_MANIFEST);
        if (!playlist.startsWith("#EXTM3U")) throw new ParserException("Not an HLS playlist: " + uri);
        List<Format> variants = new ArrayList<>();
        List<Uri> variantUris = new ArrayList<>();
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("#EXT-X-STREAM-INF:")) continue;
            // Only RESOLUTION and BANDWIDTH are read; CODECS and #EXT-X-MEDIA renditions are
            // ignored, so no audio or text group appears, unlike with ExoPlayer's playlist parser.
            Matcher r = RESOLUTION.matcher(lines[i]), b = BANDWIDTH.matcher(lines[i]);
            int width = Format.NO_VALUE, height = Format.NO_VALUE, bitrate = Format.NO_VALUE;
            if (r.find()) {
                width = Integer.parseInt(r.group(1));
                height = Integer.parseInt(r.group(2));
            }
            if (b.find()) bitrate = Integer.parseInt(b.group(1));
            int next = i + 1;
            while (next < lines.length && (lines[next].isEmpty() || lines[next].startsWith("#"))) next++;
            if (next < lines.length) {
                // Each variant is labelled H.264 whatever its codecs, unlike ExoPlayer, which
                // takes the sample type from the CODECS attribute.
                variants.add(new Format(String.valueOf(variants.size()), MimeTypes.VIDEO_H264, width, height, bitrate));
                variantUris.add(resolve(uri, lines[next].trim()));
            }
        }
        Uri mediaPlaylistUri = uri;
        if (!variantUris.isEmpty()) {
            mediaPlaylistUri = variantUris.get(0);
            // Only the first variant's playlist is read, and only once, whereas ExoPlayer keeps
            // reloading a live media playlist while it plays.
            playlist = readText(mediaPlaylistUri, C.DATA_TYPE_MANIFEST);
            lines = playlist.split("\r?\n");
        } else {
            variants.add(new Format("0", MimeTypes.VIDEO_H264, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE));
        }
        double seconds = 0;
        boolean ended = false;
        Uri firstSegment = null;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                String d = line.substring(8);
                int comma = d.indexOf(',');
                seconds += Double.parseDouble(comma < 0 ? d : d.substring(0, comma));
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (firstSegment == null && !line.isEmpty() && !line.startsWith("#")) {
                firstSegment = resolve(mediaPlaylistUri, line.trim());
            }
        }
        if (firstSegment != null) readBytes(firstSegment, C.DATA_TYPE_MEDIA);
        TrackGroup video = new TrackGroup(C.TRACK_TYPE_VIDEO, variants.toArray(new Format[0]));
        return new Loaded(Collections.singletonList(video), ended ? (long) (seconds * 1000) : C.TIME_UNSET, !ended);
    }

    private static Uri resolve(Uri base, String reference) {
        try {
            return Uri.parse(new java.net.URI(base.toString()).resolve(reference).toString());
        } catch (java.net.URISyntaxException e) {
            return Uri.parse(reference);
        }
    }

    private String readText(Uri uri, int dataType) throws IOException {
        return new String(readBytes(uri, dataType), StandardCharsets.UTF_8).trim();
    }

    private byte[] readBytes(Uri uri, int dataType) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource(dataType);
        try {
            dataSource.open(new DataSpec(uri));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) out.write(buffer, 0, read);
            return out.toByteArray();
        } finally {
            dataSource.close();
        }
    }

    /** The playlist could not be read as HLS. */
    public static final class ParserException extends IOException {
        /**
         * ExoPlayer throws com.google.android.exoplayer2.ParserException rather than a class
         * nested here, so a catch of that class does not catch this one.
         */
        public ParserException(String message) {
            super(message);
        }
    }

    public static final class Factory {
        private final HlsDataSourceFactory dataSourceFactory;

        public Factory(HlsDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Every request, playlists and segments, goes through one source of this factory each. */
        public Factory(DataSource.Factory dataSourceFactory) {
            this(dataType -> dataSourceFactory.createDataSource());
        }

        /** Preparing from the playlist alone is what this stand-in always does. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
