package app.search

import com.ixrorel.rabbithole.domain.model.Video

/**
 * The host of the TV search: takes the video the user picked from the results.
 */
interface SearchListener {
    fun returnVideo(video: Video)
}
