// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Consumer, exoplayer-common), which no served version fits the app's calls: a callback
// that takes a value.
package com.google.android.exoplayer2.util;

public interface Consumer<T> {
    void accept(T t);
}
