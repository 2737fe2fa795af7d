/*
 * Wraps a list of video sections as one unit.
 */
package com.ixrorel.rabbithole.domain.model

data class VideoSectionItem(
    val sections: List<VideoSection>
)
