/*
 * Quality presets for live streams, each a frame size plus bitrate; Auto holds zeros.
 */
package com.ixrorel.rabbithole.util

sealed class LiveBitrate(val width: Int, val height: Int, val bitrate: Int) {
    object Auto : LiveBitrate(0, 0, 0)
    object Low : LiveBitrate(640, 360, 242000)
    object High : LiveBitrate(853, 480, 350000)
}
