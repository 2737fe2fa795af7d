// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultLoadControl, exoplayer-core), which no served
// version fits the app's calls: the default buffering policy.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
