/*
 * Drives the channel detail screen from a stream of Resource results, so each call repaints the
 * fragment that this observer holds. Loading shows the progress view, and Failure hides it and
 * shows the message. Success fills both adapters, the title, description, tags and image, and
 * copies channel fields into the fragment's view model. It then builds a new ExoPlayer for that
 * channel. The observer writes its state into the fragment's fields: trackSelector is kept across
 * results, while player, channelDetail, useVideoIdParams and savedVolume are overwritten on every
 * Success.
 */
package app.channeldetail

import android.view.View
import coil.load
import com.ixrorel.rabbithole.domain.model.Cast
import com.ixrorel.rabbithole.domain.model.ChannelDetailData
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment
import com.ixrorel.rabbithole.utilities.Resource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import device.DeviceInfoUtils
import media.route.convert.HtmlUtils
import views.ViewUtils

class ChannelDetailObserver(val fragment: ChannelDetailFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Any argument that is not a Resource, null included, throws ClassCastException here
        // rather than being ignored.
        result as Resource<*>

        when (result) {
            is Resource.Failure -> {
                fragment.binding.apply {
                    viewProgress.hide() // Hide loading indicator
                    ViewUtils.showMessage(root, result.message) }
            }

            is Resource.Loading -> {
                fragment.binding.viewProgress.show() // Show loading indicator
            }

            is Resource.Success<*> -> {
                fragment.binding.viewProgress.hide() // Hide loading indicator
                // The payload must be a ChannelDetailData, or this cast throws.
                val channelDetailData = result.data as ChannelDetailData

                // The channel's videos feed castAdapter, and the cast info below feeds
                // relatedAdapter.
                fragment.castAdapter!!.differ.submitList(channelDetailData.videos)
                fragment.castAdapter!!.notifyDataSetChanged()

                // With no current channel, only the video list is updated, and the existing player
                // is left as it was.
                channelDetailData.currentChannel?.let { channel ->
                    fragment.channelDetailViewModel.setTokenKey("token")
                    fragment.channelDetail=channel
                    fragment.binding.apply {
                        textViewTitle.text = channel.title
                        textViewDescription.text = HtmlUtils.fromHtml(channel.description)
                        // Lowercasing makes the check case-insensitive, so "FREE" and "Free" both
                        // count as free. A channel's access (free or paid) is its access control;
                        // its type says it is live.
                        fragment.useVideoIdParams = channel.accessControl.lowercase() == "free"
                        // Only an empty castingInfo is replaced, by three rows built from the
                        // channel's own title, rating and description.
                        val castInfoList = channel.castingInfo.ifEmpty {
                            listOf(
                                Cast("1", "Title", channel.title),
                                Cast("4", "Average Rating", channel.rating.toString()),
                                Cast("5", "Description", channel.description)
                            )
                        }

                        fragment.relatedAdapter!!.differ.submitList(castInfoList)
                        // Update tags
                        chipGroupTags.removeAllViews()
                        // The group was cleared first, so repeated Success results show only the
                        // latest tags instead of piling them up.
                        for (tag in channel.tags) {

                            val chip = DeviceInfoUtils.createTagView(fragment.requireContext(), tag ,false)
                            chipGroupTags.addView(chip)
                        }
                        ivVideoImage.load(channel.logo)

                        fragment.channelDetailViewModel.channelImage = channel.base
                        fragment.channelDetailViewModel.counterUrl = channel.counterUrl
                        // The view model keeps the id as a string, so a numeric id such as 42 is
                        // stored as "42".
                        fragment.channelDetailViewModel.channelId = channel.channelId.toString()

                        // The selector is created once per fragment and shared by every player
                        // rebuilt below.
                        if (fragment.trackSelector == null) {
                            fragment.trackSelector = DefaultTrackSelector(fragment.requireContext())
                        }

                        // Player setup; a player built for an earlier result is released first.
                        fragment.player?.release()
                        fragment.player = ExoPlayer.Builder(fragment.requireContext())
                            .setSeekForwardIncrementMs(10 * 1000) // 10 seconds forward
                            .setSeekBackIncrementMs(10 * 1000) // 10 seconds backward
                            .setTrackSelector(fragment.trackSelector!!)
                            .build()

                        val audioAttributes = AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .build()
                        // Passing true lets ExoPlayer request and handle audio focus itself.
                        fragment.player?.setAudioAttributes(audioAttributes, true)
                        // Each new player gets its own listener, because the old player's listener
                        // went with it.
                        fragment.player?.addListener(ChannelPlayerListener(fragment))
                        fragment.binding.playerView.setPlayer(fragment.player)
                        fragment.player?.playWhenReady = true
                        // The fallback of 0f applies only if player is null.
                        fragment.savedVolume=fragment.player?.volume ?: 0.0f
                        // Playback starts here only when all three conditions hold; otherwise the
                        // player is merely prepared with playWhenReady set.
                        if (
                            fragment.isTablet
                            && fragment.mainViewModel.hasSubscription()
                            && fragment.mainViewModel.userFactory.isAutoPlay()
                        ) {
                            fragment.playVideo()
                            fragment.updateOrientation()
                            // The root is made visible only on this autoplay path.
                            fragment.binding.root.visibility = View.VISIBLE
                        }

                    }
                }
            }
        }
    }
}
