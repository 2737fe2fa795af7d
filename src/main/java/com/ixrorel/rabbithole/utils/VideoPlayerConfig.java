/*
 * Four fixed integer buffer thresholds for video playback, inlined into callers as compile-time
 * constants.
 */
package com.ixrorel.rabbithole.Utils;

public class VideoPlayerConfig {

    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_BUFFER_DURATION = 3000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;

}
