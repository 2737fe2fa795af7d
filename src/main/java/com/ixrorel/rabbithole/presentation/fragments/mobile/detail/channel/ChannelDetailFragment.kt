/*
 * Shows one channel's detail screen and plays its HLS live stream with ExoPlayer, with quality,
 * volume, full-screen and picture-in-picture controls. The channel-detail LiveData stores a copy
 * in channelDetail, fills the view model's query fields and decides whether the play button or the
 * player area shows, from login, subscription, channel type and the selected tab. playVideo then
 * builds a live MediaItem and an HlsMediaSource whose requests pass through a new ResolverImpl,
 * fed with one of two query maps chosen by useVideoIdParams. The stream-state observer sets that
 * flag and calls playVideo again. onStart restarts a stream already built, onStop pauses it and
 * drops the resolver, and onDestroyView releases the player.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.DistributionAdapter
import app.adapter2.ObserverFunctionAdapter
import app.adapter3.VideoListAdapter
import app.binding.FragmentChannelDetailBinding
import app.category.SelectionAdapter
import app.channeldetail.ChannelClickListener
import app.channeldetail.ChannelDetailArgs
import app.channeldetail.ChannelDetailObserver
import app.channeldetail.HiltBaseFragment
import device.DeviceInfoUtils
import extensions.hide
import extensions.show
import app.network.RemoteDataSource
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.ChannelDetailMapperKt
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Resolution
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.ResolverImpl
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChannelDetailFragment :
    HiltBaseFragment<FragmentChannelDetailBinding>(R.layout.fragment_channel_detail, 0) {
    val args: ChannelDetailArgs by navArgs()
    /**
     * Navigation argument used as the channel_id or video_id query value and as the key for
     * loading the detail and related lists.
     */
    val videoId by lazy { args.channelId }
    // Set by the has_auto_play argument: the channel starts playing, full screen, once it loads.
    val isTablet by lazy { args.hasAutoPlay }
    /**
     * Attached to rvRelatedVideo; tapping one of its items loads that item's channel detail into
     * this screen.
     */
    var castAdapter: VideoListAdapter? = null
    /**
     * Attached to rvCasts and filled with the related list of whichever tab is selected.
     */
    var relatedAdapter: DistributionAdapter? = null
    @JvmField
    var resolutionAdapter: SelectionAdapter? = null
    /**
     * Used only by the resolution list, to cap video size; while null, picking a resolution has no
     * effect.
     */
    var trackSelector: DefaultTrackSelector? = null
    /**
     * playVideo only feeds a source to this player when it is non-null; it is released and nulled
     * in onDestroyView.
     */
    var player: ExoPlayer? = null
    @JvmField
    var useVideoIdParams = false
    /**
     * Non-null once playVideo has run, which makes onStart rebuild and restart the stream after
     * the screen returns from the background.
     */
    private var mediaSource: HlsMediaSource? = null
    @JvmField
    var resolver: ResolverImpl? = null

    @Inject
    lateinit var repository: RemoteDataSource

    @Inject
    lateinit var userFactory: UserFactory

    /**
     * Activity-scoped, so the login, subscription and isPlaying state it holds is shared beyond
     * this fragment.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    val channelDetailViewModel by viewModels<ChannelDetailViewModel>()

    /**
     * Holds a copy of the latest non-null detail emission; playVideo does nothing until it is set.
     */
    var channelDetail: ChannelDetail? = null

    var savedVolume = 0f

    /**
     * Flips the requested orientation against the current one; the configuration change that
     * follows is laid out by onConfigurationChanged. Example: in portrait a tap requests sensor
     * landscape, and in landscape a tap requests sensor portrait.
     */
    fun updateOrientation() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait the player returns to a 240sdp-high strip under the detail, and rotation is
        // freed to the full sensor again. In landscape the detail and back button are hidden and
        // the player fills the screen; the requested orientation is left as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.apply {
                nsvDetail.show()
                ivBack.show()
                playerView.findViewById<ShapeableImageView>(R.id.ivFullScreen)
                    .setImageResource(R.drawable.ic_maximize)
                val params = flVideoPlayer.layoutParams
                params.width = MATCH_PARENT
                params.height = resources.getDimension(R.dimen._240sdp).toInt()
                flVideoPlayer.layoutParams = params
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
        } else {
            binding.apply {
                nsvDetail.hide()
                ivBack.hide()
                playerView.findViewById<ShapeableImageView>(R.id.ivFullScreen)
                    .setImageResource(R.drawable.ic_minimize)
                val params = flVideoPlayer.layoutParams
                params.width = MATCH_PARENT
                params.height = MATCH_PARENT
                flVideoPlayer.layoutParams = params
            }
        }
    }

    fun playVideo() {
        // Detail not loaded yet: onStart and the stream-state observer may call this early, and
        // those calls do nothing.
        channelDetail ?: return
        // The stream URI is derived from channelDetail on every call.
        channelDetailViewModel.channelName = ChannelDetailMapperKt.toChannelUrl(channelDetail!!)
        // These values end up in the ResolverImpl created below; the base, type and channel_id
        // entries come from the fields set when the detail arrived.
        val queryData = if (useVideoIdParams) mapOf(
            "video_id" to videoId.toString(),
            "country" to userFactory.getCountryCode()
        )
        else mapOf(
            "base" to channelDetailViewModel.channelImage,
            "type" to channelDetailViewModel.tokenKey,
            "channel_id" to channelDetailViewModel.channelId
        )
        Log.e("ChannelDetailFragment", "playingVideo: ${channelDetailViewModel.channelName}")
        val channelUri: Uri =
            Uri.parse(Uri.parse(channelDetailViewModel.channelName).toString())


        // The max live offset of 1000 ms keeps the target position at most one second behind the
        // live edge. The explicit M3U8 MIME type makes ExoPlayer treat the URI as HLS even when
        // its path has no .m3u8 extension.
        val mediaItem: MediaItem = MediaItem.Builder().setLiveConfiguration(
            MediaItem.LiveConfiguration.Builder()
                .setMaxOffsetMs(1000)
                .build()
        ).setUri(channelUri).setMimeType(MimeTypes.APPLICATION_M3U8).build()

        resolver?.stopTimer()
        // ResolvingDataSource.Factory gives every HTTP request of the stream to this resolver
        // before it opens, so the resolver can rewrite each DataSpec using the query map.
        resolver = ResolverImpl(repository, userFactory, queryData, useVideoIdParams)
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val kf = ResolvingDataSource.Factory(dataSourceFactory, resolver!!)

        // Create a MediaSource for live streaming
        // Create a MediaSource for HLS streaming
        mediaSource =
            HlsMediaSource.Factory(kf).setAllowChunklessPreparation(true).createMediaSource(mediaItem)

        // Passing true to setMediaSource resets the position, so a restart begins at the live edge
        // rather than at an old position. Without a player the new source is only kept in
        // mediaSource.
        if (player != null) {
            player?.apply {
                setMediaSource(mediaSource!!, true)
                prepare()
                playWhenReady = true
                play()
            }
        }

        // Cleared again in onDestroyView.
        mainViewModel.isPlaying = true
        // This device counts as a viewer of the channel while it plays.
        channelDetailViewModel.updateWatchCount()

        // The screen, hidden while the play button was offered to a subscriber, shows the player.
        binding.apply {
            root.show()
            ivVideoImage.hide()
            btnPlay.hide()
            playerView.show()
        }
    }


    override fun bindView(view: View): FragmentChannelDetailBinding =
        FragmentChannelDetailBinding.bind(view)

    override fun onDestroyView() {
        // Adapters, player, resolver and source are dropped before super so a recreated view
        // starts from nothing and builds fresh ones.
        castAdapter = null
        relatedAdapter = null
        resolutionAdapter = null
        // Restores the fixed portrait orientation and lets the screen sleep again once this screen
        // is gone.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.clearFlags(FLAG_KEEP_SCREEN_ON)
        player?.release()
        player = null
        resolver?.stopTimer()
        resolver = null
        mediaSource = null
        trackSelector = null
        mainViewModel.isPlaying = false
        super.onDestroyView()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // In picture-in-picture the player window is too small for controls, so they and the back
        // button are hidden until full mode returns.
        if (isInPictureInPictureMode) {
            binding.playerView.hideController()
            binding.ivBack.hide()
        } else {
            binding.playerView.showController()
            binding.ivBack.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE blocks screenshots and display on non-secure screens while this screen is
        // started; onStop clears it.
        requireActivity().window.setFlags(
            FLAG_SECURE,
            FLAG_SECURE
        )
        // After onStop paused playback and dropped the resolver, this rebuilds the source with a
        // new resolver and plays again.
        if (mediaSource != null)
            playVideo()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(
            FLAG_SECURE
        )
        if (player != null) {
            // The resolver is stopped and nulled here, so playVideo in onStart must create a new
            // one.
            resolver?.stopTimer()
            resolver = null
            player!!.apply {
                playWhenReady = false
                pause()
            }
        }

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeping the screen on and freeing rotation happen before super, so they are in place
        // before the base class sets up the view.
        requireActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // With auto-play on, a logged-in subscriber sees nothing until playVideo shows the
            // root, so the unplayed screen never flashes.
            if (isTablet && mainViewModel.isLoggedIn() && mainViewModel.hasSubscription())
                root.visibility = View.GONE
            else root.visibility = View.VISIBLE
        }
        relatedAdapter = DistributionAdapter(1)
        resolutionAdapter = SelectionAdapter(1)
        castAdapter = VideoListAdapter(userFactory, 3)

        binding.apply {
            val spanCount = if (DeviceInfoUtils.isTablet(requireContext()) || DeviceInfoUtils.isTv(requireContext())) {
                3 // Tablets and TVs have larger screen, more space - can fit more columns
            } else {
                2 // Phones - smaller screen, fewer columns
            }

            val layoutManager = GridLayoutManager(requireContext(), spanCount)

            rvRelatedVideo.layoutManager = layoutManager
            rvRelatedVideo.adapter = castAdapter!!

            // The fetched detail arrives through channelDetailData, which refreshes this same
            // screen.
            castAdapter!!.listener = { _, item ->
                item.let {
                    channelDetailViewModel.fetchChannelDetail(
                        it.videoId,
                        requireContext()
                    )
                }
            }
            rvCasts.adapter = relatedAdapter!!
            playerView.findViewById<RecyclerView>(R.id.rvResolutions).apply {
                adapter = resolutionAdapter!!
                // Caps the selected video size at the chosen resolution. Example: choosing
                // 1280x720 lets the track selector pick only renditions no larger than 1280 by
                // 720.
                resolutionAdapter!!.onItemClick = { _, ele ->
                    trackSelector?.apply {

                        parameters = buildUponParameters()
                            .setMaxVideoSize(
                                (ele as Resolution).width,
                                ele.height
                            )
                            .build()
                    }
                }
            }

            // The channel's detail fills the screen and builds the player; the stream's resolutions
            // fill the quality list.
            channelDetailViewModel.channelDetailData.observe(
                viewLifecycleOwner, ObserverFunctionAdapter(0, ChannelDetailObserver(this@ChannelDetailFragment))
            )
            channelDetailViewModel.channelState.observe(viewLifecycleOwner) {
                // The emitted value is cast to a plain list for the resolution list.
                resolutionAdapter?.differ?.submitList(it as List<Any>)
            }

            channelDetailViewModel.getChannelDetail(videoId).observe(viewLifecycleOwner, Observer { channel ->

                if (channel == null) return@Observer

                // Kept as a copy so later emissions of the LiveData value do not change the detail
                // playVideo reads.
                channelDetail = channel.copy()

                val streamUrl = ChannelDetailMapperKt.toChannelUrl(channel).replace(".m3u8", "")
                channelDetailViewModel.channelName = streamUrl

                channelDetailViewModel.channelImage = channel.base
                // A fixed value, sent as the type query parameter when useVideoIdParams is false.
                channelDetailViewModel.tokenKey = "token"
                channelDetailViewModel.channelId = videoId.toString()

                // Logged-in users see tabs and detail. A live channel offers the play button only
                // to subscribers; otherwise the selected tab's Int tag decides, with 0 showing the
                // play button and hiding the root. Guests get the play button with tabs and detail
                // hidden.
                if (mainViewModel.isLoggedIn()) {
                    tabLayout.show()
                    nsvDetail.show()

                    if (channel.type.equals("live", true)) {
                        tvVideoNote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live, 0, 0, 0)
                        if (mainViewModel.hasSubscription()) {
                            btnPlay.show()
                            root.visibility = View.GONE
                        } else {
                            btnPlay.hide()
                            root.visibility = View.VISIBLE
                        }
                    } else {
                        tvVideoNote.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_replay,
                            0,
                            0,
                            0
                        )
                        if (mainViewModel.hasSubscription()) {
                            val selectedItem = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                            selectedItem?.let {
                                val info = selectedItem.tag as Int
                                if (info == 0) {
                                    btnPlay.show()
                                    root.visibility = View.GONE
                                } else {
                                    btnPlay.hide()
                                    root.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            btnPlay.hide()
                            root.visibility = View.VISIBLE
                        }
                    }
                } else {
                    tabLayout.hide()
                    nsvDetail.hide()
                    btnPlay.show()
                }

                // This runs on every non-null emission, for a free channel or a subscriber.
                if (useVideoIdParams || mainViewModel.hasSubscription()) playVideo()
            })

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tag 0 gives the same play-button layout as in the detail observer; any other
                    // tag shows the root.
                    val selectedTab = tab.tag
                    if (selectedTab == 0) {
                        btnPlay.show()
                        root.visibility = View.GONE
                    } else {
                        btnPlay.hide()
                        root.visibility = View.VISIBLE
                    }
                    // Each selection observes a new LiveData keyed by the tab's contentDescription
                    // and submits its list to relatedAdapter.
                    channelDetailViewModel.getRelatedChannel(tab.contentDescription, videoId, requireContext())
                        .observe(viewLifecycleOwner, Observer {
                            it?.apply { relatedAdapter?.differ?.submitList(it.toList()) }
                        })
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            }
            )

            btnPlay.setOnClickListener {
                // Once the player is showing, playback has already started, so further taps are
                // ignored.
                if (playerView.isVisible) {
                    return@setOnClickListener
                }
                // Plays a free channel or for a subscriber; otherwise login or the plans.
                ChannelClickListener(this@ChannelDetailFragment, 1).onClick(it)
            }
            // Position, seek buttons and progress bar are hidden because a live stream has no
            // fixed timeline to seek on.
            playerView.findViewById<View>(R.id.llPositionAndDuration).hide()
            playerView.findViewById<ShapeableImageView>(R.id.exo_rew).hide()
            playerView.findViewById<AppCompatImageView>(R.id.exo_ffwd).hide()
            playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).hide()
            playerView.findViewById<ShapeableImageView>(R.id.ivSettings).apply {
                setOnClickListener {
                    // The dialog's first option toggles the quality card. Opening it switches the
                    // option to Done and keeps the dialog up; closing it restores the label,
                    // settings icon and background, and dismisses the dialog.
                    DialogUtil.showCustomViewDialog(
                        requireContext(),
                        layoutInflater,
                        R.layout.layout_dialog_menu_item
                    ).apply dialog@{
                        findViewById<MaterialButton>(R.id.btnOption1).apply {
                            text = getString(R.string.quality)
                            background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.chip_selected
                            )
                            show()
                            setOnClickListener {
                                val quality = playerView.findViewById<CardView>(R.id.cvQuality)
                                if (quality.isVisible) {
                                    quality.hide()
                                    background =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.chip_selected
                                        )
                                    text = context.getString(R.string.quality)
                                    playerView.findViewById<ShapeableImageView>(R.id.ivSettings)
                                        .setImageResource(
                                            R.drawable.ic_settings
                                        )
                                    this@dialog.dismiss()
                                } else {
                                    quality.show()
                                    background =
                                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_video_selected)
                                    text = context.getString(R.string.done)
                                    playerView.findViewById<ShapeableImageView>(R.id.ivSettings)
                                        .setImageResource(
                                            R.drawable.ic_done
                                        )
                                }
                            }
                        }
                    }
                }
            }
            // A tap anywhere on the controller closes an open quality card and restores the
            // settings icon.
            playerView.findViewById<ConstraintLayout>(R.id.clRootController).setOnClickListener {
                if (playerView.findViewById<MaterialCardView>(R.id.cvQuality).isVisible) {
                    val quality = playerView.findViewById<CardView>(R.id.cvQuality)
                    quality.hide()
                    playerView.findViewById<ShapeableImageView>(R.id.ivSettings).setImageResource(
                        R.drawable.ic_settings
                    )
                }
            }
            // Captured by the volume listener, so the volume from before muting lives as long as
            // that listener.
            var previousVolume = 0.0f
            // Toggles mute. Example: at volume 0.6 a tap stores 0.6 and sets 0; the next tap
            // restores 0.6. With no player, the else branch runs and stores 0.
            playerView.findViewById<ShapeableImageView>(R.id.ivVolume).setOnClickListener {
                if (player?.volume == 0.0f) {
                    // Restore volume to the saved value
                    player?.volume = previousVolume
                    playerView.findViewById<ShapeableImageView>(R.id.ivVolume)
                        .setImageResource(R.drawable.ic_volume)
                } else {
                    // Save the current volume value and set volume to 0
                    previousVolume = player?.volume ?: 0.0f
                    player?.volume = 0.0f
                    playerView.findViewById<ShapeableImageView>(R.id.ivVolume)
                        .setImageResource(R.drawable.ic_volume_off)
                }
            }

            playerView.findViewById<ShapeableImageView>(R.id.ivFullScreen).apply {
                setOnClickListener {
                    updateOrientation()
                }
            }
            playerView.findViewById<ShapeableImageView>(R.id.ivPip).apply {
                setOnClickListener {
                    // When PIPSupport reports no support, an alert shows instead.
                    if (PIPSupport.deviceSupportsPiP(requireActivity())) {
                        PIPSupport.enterPictureInPictureMode(requireActivity())
                    } else {
                        // Show alert to inform user that their device does not support PiP
                        DialogUtil.showDialog(
                            requireContext(),
                            "Alert",
                            "Your device does not support PiP",
                            hasCancel = false
                        )
                    }
                }
            }
        }

        // Success stores the raw data in tempStreamUrl and a later Loading consumes it once.
        // Loading with nothing stored leaves the screen through the back dispatcher.
        channelDetailViewModel.getChannelState().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                    // An empty tempStreamUrl means no stream was received yet, so there is nothing
                    // to replay.
                    if (channelDetailViewModel.tempStreamUrl.isEmpty()) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        return@observe
                    }
                    channelDetailViewModel.channelName = channelDetailViewModel.tempStreamUrl
                    // Cleared so a second Loading without a new Success goes back instead of
                    // replaying.
                    channelDetailViewModel.tempStreamUrl = ""
                    playVideo()
                }

                is Resource.Failure -> {
                    DialogUtil.showDialog(
                        requireContext(),
                        "Alert",
                        it.message.ifEmpty { "Unknown error occurred" },
                        hasCancel = false
                    )
                }

                is Resource.Success -> {
                    channelDetailViewModel.tempStreamUrl = it.data
                    var url: String
                    // The parsed value is either the URL itself as a String or a TmdbCardItem
                    // carrying it in m3u8Link.
                    val channel = channelDetailViewModel.getObjectFromJson(it.data)
                    Log.d("ChannelDetailFragment", "onViewCreated: $channel")
                    if (channel is String) {
                        url = channel
                    } else {
                        url = (channel as TmdbCardItem).m3u8Link
                    }
                    // A URL containing .m3u8 keeps the base, type and channel_id queries and gets
                    // a trailing question mark unless it contains /line. Example: one ending in
                    // index.m3u8 becomes that URL plus a question mark, with canAttemptToResolve
                    // false. A URL without .m3u8 switches to video_id and country, and keeps the
                    // URL as is with canAttemptToResolve true.
                    useVideoIdParams = !url.contains(".m3u8")
                    channelDetailViewModel.channelName =
                        if (url.contains("/line")) "$url" else "$url?"
                    channelDetailViewModel.canAttemptToResolve = false
                    if(useVideoIdParams){
                        useVideoIdParams = true
                        channelDetailViewModel.channelName = url
                        channelDetailViewModel.canAttemptToResolve = true
                    }
                    // Plays only if channelDetail is already set.
                    playVideo()
                }

                else -> {}
            }
        }
    }
    companion object {
        @JvmField
        val initialFlag = 0
    }
}
