// Stand-in for ExoPlayer 2's UI resources class (com.google.android.exoplayer2.ui.R, exoplayer-ui), which no
// served version fits the app's calls: the resource used, kept in the app's own resources.
package com.google.android.exoplayer2.ui;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int exo_track_selection_auto = com.ixrorel.rabbithole.R.string.exo_track_selection_auto;

        private string() {
        }
    }
}
