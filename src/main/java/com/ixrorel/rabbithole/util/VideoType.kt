/*
 * Closed set of video kinds, Live, Vod and Series, each a singleton.
 */
package com.ixrorel.rabbithole.util

sealed class VideoType {
    object Live:VideoType()
    object Vod:VideoType()
    object Series:VideoType()
}
