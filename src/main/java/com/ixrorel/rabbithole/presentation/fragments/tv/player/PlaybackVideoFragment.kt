/*
 * Plays an HLS stream on a TV screen with ExoPlayer under a Leanback seek glue, using the stream
 * URL, type, title and ids passed as navigation arguments. onCreate builds the player and glue
 * once, and startPlayback attaches a media source whose requests go through a ResolverImpl built
 * from a parameter map. That map holds a token request with base URL and channel id when the type
 * is "channel", and the extracted tid for every other type. onStop stops and drops the resolver
 * and pauses the player, and onStart rebuilds the source when the resolver is null. onDestroy
 * releases the player.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.player

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.navigation.fragment.navArgs

import com.ixrorel.rabbithole.util.ResolverImpl
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.MimeTypes

import dagger.hilt.android.AndroidEntryPoint

import media.route.convert.HtmlUtils

import javax.inject.Inject

import app.network.RemoteDataSource

import app.player.HiltLeanbackFragment
import app.player.PlaybackPlayerListener
import app.player.PlaybackSeekGlue
import app.player.PlaybackVideoFragmentArgs

@AndroidEntryPoint
class PlaybackVideoFragment : HiltLeanbackFragment() {

    private val sharedViewModel by navArgs<PlaybackVideoFragmentArgs>()

    /**
     * These are read lazily, on first use in onCreate, and the value "channel" in contentType
     * switches between the live-token and VOD paths throughout.
     */
    private val channelId by lazy { sharedViewModel.videoId }
    private val contentType by lazy { sharedViewModel.videoType }
    private val streamUrl by lazy { sharedViewModel.videoUrl }
    private val title by lazy { sharedViewModel.videoTitle }
    private val baseUrl by lazy { sharedViewModel.channelBaseUrl }

    private val viewModel by viewModels<PlaybackVideoViewModel>()
    @Inject
    lateinit var repository: RemoteDataSource
    @Inject
    lateinit var userFactory: UserFactory
    private var player: ExoPlayer? = null
    /**
     * This is non-null from startPlayback until onStop, and onStart treats null as the signal to
     * rebuild the media source.
     */
    var resolver: ResolverImpl? = null
    private var trackSelector: DefaultTrackSelector? = null
    private val glueOption: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added here and cleared in onDestroy, so the screen stays
        // awake for the fragment's whole life.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // With an empty streamUrl no player or glue is built, and startPlayback also does nothing.
        if (streamUrl.isNotEmpty()) {
            if (contentType != "channel") {
                viewModel.launchLoad(channelId)
            }
            // The extracted value is kept in the view model, and startPlayback sends it as "tid"
            // in the resolver map for non-channel content.
            viewModel.videoUrl = HtmlUtils.extractTid(streamUrl)
            // The seek steps are 10 * 1000L = 10,000 ms, so each forward or back seek moves 10
            // seconds.
            player = ExoPlayer.Builder(requireContext()).setSeekForwardIncrementMs(10 * 1000L)
                .setSeekBackIncrementMs(10 * 1000L).build().apply {
                    addListener(PlaybackPlayerListener(this@PlaybackVideoFragment))
                }
            player?.let { player ->
                val glue = PlaybackSeekGlue(
                    requireContext(),
                    contentType == "channel",
                    LeanbackPlayerAdapter(requireContext(), player, UPDATE_DELAY),
                    glueOption
                ).apply {
                    host = VideoSupportFragmentGlueHost(this@PlaybackVideoFragment)
                    // Inside apply the bare title is the glue's own, so the fragment's title is
                    // copied onto the glue only when the two differ.
                    if (!TextUtils.equals(this@PlaybackVideoFragment.title, title)) {
                        title = this@PlaybackVideoFragment.title
                    }
                    isControlsOverlayAutoHideEnabled = true
                }
                player.playWhenReady = true
                startPlayback()
            }
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        trackSelector = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onStart() {
        // FLAG_SECURE is set only between onStart and onStop, because onStop clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onStart()
        // Coming back after onStop: the stream is set up again with a new resolver.
        if (resolver == null) {
            startPlayback()
        }
    }

    override fun onStop() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onStop()
        // The resolver's timer is stopped and the resolver nulled, and the player paused; onStart
        // sets the stream up again and onDestroy releases the player.
        resolver?.stopTimer()
        resolver = null
        player?.let {
            it.pause()
        }
    }

    fun startPlayback() {
        if (streamUrl.isNotEmpty()) {
            val map = if (contentType == "channel") {
                mapOf(
                    "base" to baseUrl,
                    "type" to "token",
                    "channel_id" to "$channelId",
                )
            } else {
                mapOf(
                    "tid" to viewModel.videoUrl,
                    "type" to "vod",
                )
            }
            // The selector is created once and reused on every restart, and onDestroy drops it.
            if (trackSelector == null) {
                trackSelector = DefaultTrackSelector(requireContext())
            }

            // Tracks above 1280x720 or 1,364,000 bit/s are excluded, so a 1920x1080 rendition or a
            // 3 Mbps rendition would not be chosen.
            player?.trackSelectionParameters =
                trackSelector!!.parameters.buildUpon().setMaxVideoSize(1280, 720)
                    .setMaxVideoBitrate(1364 * 1000).build()

            // A new resolver is built on each call from the map above, and every HLS request
            // passes through it via ResolvingDataSource.
            resolver = ResolverImpl(repository, userFactory, map)
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(Uri.parse(streamUrl).toString()))
                .setMimeType(MimeTypes.APPLICATION_M3U8).build()
            val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
            val mediaSource = HlsMediaSource.Factory(
                ResolvingDataSource.Factory(
                    dataSourceFactory, resolver!!
                )
            ).setAllowChunklessPreparation(true).createMediaSource(mediaItem) ?: return
            player?.let {
                // resetPosition is true for channels, so a live stream starts from its default
                // position. For other content it is false, so the playback position is kept when
                // onStart rebuilds the source.
                it.setMediaSource(mediaSource, contentType == "channel")
                it.prepare()
                it.playWhenReady = true
                it.play()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * This is the update period in milliseconds handed to LeanbackPlayerAdapter for refreshing
         * the glue's progress.
         */
        private const val UPDATE_DELAY = 1000
    }
}
