/*
 * Fixed video quality presets, each pairing a frame width and height with a bitrate; Auto holds
 * zeros.
 */
package com.ixrorel.rabbithole.util

sealed class Bitrate(val width: Int, val height: Int, val bitrate: Int) {
    object Auto : Bitrate(0, 0, 0)
    object Low : Bitrate(480, 240, 274000)
    object Medium : Bitrate(640, 360, 548000)
    object High : Bitrate(1280, 720, 1364000)
}
