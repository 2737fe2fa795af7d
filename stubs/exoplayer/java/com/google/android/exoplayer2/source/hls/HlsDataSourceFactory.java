// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsDataSourceFactory, exoplayer-hls),
// which no served version fits the app's calls: makes the data source for each HLS request, by data type
// (C.DATA_TYPE_MANIFEST for playlists, C.DATA_TYPE_MEDIA for segments).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.upstream.DataSource;

public interface HlsDataSourceFactory {
    DataSource createDataSource(int dataType);
}
