@file:JvmName("VideoRowMapperKt")

package com.ixrorel.rabbithole.data.mapper

import android.app.Activity
import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import app.tv.presenter.VideoCardPresenter
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoDetail
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.utilities.ContentViewType
import media.route.convert.HtmlUtils
import presenters.ContentCardPresenter

/*
 * The parts of VideoMapperKt that build Cast SDK media info and Leanback rows. They live apart
 * from the DTO mappers because they need the Cast SDK and the TV card presenters.
 */

/**
 * Builds Cast SDK media info. Metadata type 1 is MediaMetadata.MEDIA_TYPE_MOVIE and stream
 * type 2 is MediaInfo.STREAM_TYPE_LIVE. The title is sent as both title and subtitle.
 */
fun VideoDetail.toMediaInfo(): MediaInfo {
    val mediaMetadata = MediaMetadata(1)
    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", title)
    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title)
    mediaMetadata.addImage(WebImage(Uri.parse(image)))
    // The content id is the video id as text, e.g. 42 becomes "42", and a missing id becomes
    // "-1". The content type is empty and no media tracks are sent.
    return MediaInfo.Builder(videoId.toString())
        .setStreamType(2)
        .setContentType("")
        .setMetadata(mediaMetadata)
        .setMediaTracks(emptyList())
        .build()
}

/**
 * Wraps the videos in a Leanback ListRow whose header shows title, keeping list order.
 */
fun List<Video>.toSearchRow(title: String): Row {
    val arrayObjectAdapter = ArrayObjectAdapter(VideoCardPresenter())
    for (item in this) {
        arrayObjectAdapter.add(item)
    }
    return ListRow(HeaderItem(title), arrayObjectAdapter)
}

fun VideoSection.toVideoRow(activity: Activity): Row {
    // The same view type goes to the card presenter, so card layout matches the kind of row.
    val contentViewType = ContentViewType.getViewType(viewType)
    val arrayObjectAdapter = ArrayObjectAdapter(ContentCardPresenter(activity, contentViewType))
    // Banner types show a single card built from the section. Other types show every section
    // video, and series are not added.
    if (contentViewType is ContentViewType.Banner || contentViewType is ContentViewType.BannerCallToAction) {
        arrayObjectAdapter.add(VideoMapperKt.toVideo(this))
    } else {
        for (item in videos) {
            arrayObjectAdapter.add(item)
        }
    }
    // Banner rows have no header title
    return ListRow(
        HeaderItem(
            if (contentViewType == ContentViewType.BannerCallToAction || contentViewType == ContentViewType.Banner) ""
            else HtmlUtils.clean(title)
        ),
        arrayObjectAdapter
    )
}
