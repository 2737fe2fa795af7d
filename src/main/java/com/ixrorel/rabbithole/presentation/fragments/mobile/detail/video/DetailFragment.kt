/*
 * Shows the detail screen for one video or show and plays its trailer or its content inline in an
 * ExoPlayer. onCreate takes the id, type and auto-play flag from the navigation arguments.
 * onViewCreated builds the list adapters, wires every button and calls loadDetails, whose view
 * model results are handled by helper observers that receive this fragment. A play request passes
 * through onPlayClicked, which checks access, and then startPlayback, which builds a ResolverImpl
 * and an HLS media source from videoUrl or trailerUrl. The player, resolver and mediaSource fields
 * form the shared playback state: onStop pauses it, onStart resumes it, and releasePlayer clears
 * it whenever another video is chosen or the view is destroyed.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FavouriteUtils
import com.ixrorel.rabbithole.util.LoginDestinationState
import com.ixrorel.rabbithole.util.ResolverImpl
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.channeldetail.HiltBaseFragment
import app.binding.FragmentVideoDetailBinding
import app.adapter2.ObserverFunctionAdapter
import app.detail.video.DetailClickListener
import app.detail.video.DetailFragmentArgs
import app.detail.video.DetailPlayerListener
import app.detail.video.FavouriteIdsObserver
import app.detail.video.ItemClickHandler
import app.detail.video.PlayerStateObserver
import app.detail.video.ResolutionSelectedHandler
import app.detail.video.TabSelectionListener
import app.detail.video.VideoDetailObserver
import extensions.hide
import extensions.show
import app.network.RemoteDataSource
import device.DeviceInfoUtils
import app.adapter2.DistributionAdapter
import app.adapter3.VideoListAdapter
import app.category.SelectionAdapter
import app.episodes.adapter.EpisodeAdapter
import javax.inject.Inject

@AndroidEntryPoint
class DetailFragment : HiltBaseFragment<FragmentVideoDetailBinding>(R.layout.fragment_detail, 1) {
    /**
     * Navigation arguments. They are read in onCreate, so the id and type are fixed before the
     * view is built.
     */
    val navArgs by navArgs<DetailFragmentArgs>()

    private val videoIdArgument by lazy {
        navArgs.videoId
    }

    private val videoTypeArgument by lazy {
        navArgs.type
    }

    /**
     * Id of the video whose detail is on screen. Picking an episode or a related item overwrites
     * it, and loadDetails, playback and sharing all use it.
     */
    @JvmField
    var videoId = 0

    /**
     * Compared with "video" when building the share path. selectEpisode sets it to "video".
     */
    var videoType = ""

    var videoTitle = ""

    var trailerUrl = ""

    var isFree = false

    /**
     * Kind of media that startPlayback last loaded: true for the trailer, false for the content.
     * onStart passes it back to resume the same kind, and startPlayback compares against it to
     * decide whether to reset the position.
     */
    private var resumePlayback = false

    val mainViewModel: MainViewModel by activityViewModels()

    val detailViewModel: DetailViewModel by viewModels()

    @Inject
    lateinit var repository: RemoteDataSource

    @Inject
    lateinit var userFactory: UserFactory

    var episodesAdapter: EpisodeAdapter? = null

    var relatedAdapter: VideoListAdapter? = null

    var castsAdapter: DistributionAdapter? = null

    var seasonsAdapter: DistributionAdapter? = null

    @JvmField
    var resolutionsAdapter: SelectionAdapter? = null

    var trackSelector: DefaultTrackSelector? = null
    var player: ExoPlayer? = null
    private var mediaSource: HlsMediaSource? = null
    @JvmField
    var resolver: ResolverImpl? = null

    /**
     * Volume kept so that unmuting can restore it. initializePlayer records it, and muting
     * refreshes it.
     */
    var volume = 0f

    //It is true when Skip Button is showed. Otherwise it is false.
    var showSkipButton = false

    // Set when the loaded title has a trailer, which then starts first and can be skipped.
    var canUseSkipButton = false

    //If it is ture, if will start auto play. Otherwise it will wait.
    @JvmField
    var autoPlay = false

    /**
     * Starts from the navigation argument. Choosing an episode sets it to true so that the newly
     * loaded episode starts by itself.
     */
    var hasAutoPlay = false

    /**
     * Switches the screen to another episode. The current player is released first so the old
     * stream stops and its resolver timer ends. The adapter is then redrawn to mark the episode,
     * and its detail is loaded.
     */
    private fun selectEpisode(episode: Episode) {
        videoId = episode.id
        videoType = "video"
        videoTitle = episode.title
        releasePlayer()
        episodesAdapter!!.selectedEpisode = episode
        episodesAdapter!!.notifyDataSetChanged()
        hasAutoPlay = true
        loadDetails()
    }

    /**
     * Content stream address. It is empty until it is known, and startPlayback loads nothing while
     * both this and trailerUrl are empty.
     */
    var videoUrl = ""

    /**
     * The icon and text are chosen from the locally known favourites for videoId, so the button
     * flips between add and remove.
     */
    private fun updateFavouriteButton() {
        if (FavouriteUtils.hasFavouriteVideo(videoId)) {
            getBinding().btnAddToWatch.setIconResource(R.drawable.ic_baseline_remove)
            getBinding().btnAddToWatch.setText(R.string.remove_from_watchlist)
        } else {
            getBinding().btnAddToWatch.setIconResource(R.drawable.ic_baseline_add)
            getBinding().btnAddToWatch.setText(R.string.add_to_watchlist)
        }
    }

    /**
     * Each section not passed as true is hidden, so every call shows exactly the sections it
     * names.
     */
    fun setSectionVisibility(
        showEpisodes: Boolean = false,
        showRelated: Boolean = false,
        showCasts: Boolean = false,
    ) {
        getBinding().llEpisode.isVisible = showEpisodes
        getBinding().rvRelated.isVisible = showRelated
        getBinding().rvCasts.isVisible = showCasts
    }

    /**
     * Existing tabs are removed first, so calling this again replaces the tabs instead of adding
     * more.
     */
    fun populateTabs(list: List<String>) {
        getBinding().tabLayout.removeAllTabs()
        list.forEach {
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setText(it))
        }
    }

    /**
     * Tears down all playback state. Because mediaSource becomes null, onStart will not resume
     * anything, and the next startPlayback asks the view model for the video again. The resolver
     * timer is stopped before the resolver is dropped.
     */
    fun releasePlayer() {
        player?.release()
        player = null
        resolver?.stopTimer()
        resolver = null
        mediaSource = null
        trackSelector = null
        mainViewModel.isPlaying = false
    }

    /**
     * Requests the detail and the user's favourites list. The favourites request sends an empty
     * user id when nobody is signed in. Both results are observed on the view lifecycle, so they
     * stop arriving once the view is destroyed.
     */
    fun loadDetails() {
        detailViewModel.loadDetail(videoId, videoType)
            .observe(viewLifecycleOwner, ObserverFunctionAdapter(6, VideoDetailObserver(this)))
        detailViewModel.getSeeAll(
            mapOf(
                "flag" to "favlist",
                "userId" to (detailViewModel.userFactory.getUser()?.id ?: ""),
            )
        ).observe(viewLifecycleOwner, ObserverFunctionAdapter(6, FavouriteIdsObserver(this)))
    }

    /**
     * Decides what a play request does. playAny plays the trailer with no checks. Otherwise the
     * content plays only if it is free or the user has a subscription. A signed-in user without
     * access is sent to the subscription plans for this video. A guest goes to login, which then
     * leads home on a TV and to this video's subscription elsewhere.
     */
    fun onPlayClicked(playAny: Boolean) {
        if (playAny) {
            startPlayback(true)
        } else if (isFree || mainViewModel.hasSubscription()) {
            startPlayback(false)
        } else if (mainViewModel.isLoggedIn()) {
            findNavController().navigate(
                R.id.subscriptionPlanFragment,
                bundleOf(
                    "content_id" to videoId,
                    "type" to "video",
                )
            )
        } else {
            val context = requireContext()
            navigateToLogin(
                if (DeviceInfoUtils.isTv(context)) {
                    LoginDestinationState.HomeState
                } else {
                    LoginDestinationState.SubscriptionState(videoId, "video")
                }
            )
        }
    }

    /**
     * Opens login and passes the destination state it should continue to after signing in.
     */
    fun navigateToLogin(state: LoginDestinationState) {
        findNavController().navigate(
            R.id.loginFragment,
            bundleOf(
                "login_destination_state" to state,
            ),
        )
    }

    /**
     * Safe to call more than once: the track selector and player are each created only while null.
     * Seeking moves 10 000 ms either way. The second argument of setAudioAttributes lets the
     * player manage audio focus itself.
     */
    @JvmOverloads
    fun initializePlayer(playWhenReady: Boolean = true) {
        if (trackSelector == null) trackSelector = DefaultTrackSelector(requireContext())
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .setSeekForwardIncrementMs(10000L)
                .setSeekBackIncrementMs(10000L)
                .setTrackSelector(trackSelector!!).build()
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE).build()
            player?.setAudioAttributes(audioAttributes, true)
            // Buffering, ready and end of playback, and the stream's resolutions, come back
            // through the detail player listener.
            player?.addListener(DetailPlayerListener(this))

            getBinding().playerView.player = player
            player?.playWhenReady = playWhenReady
            volume = player?.volume ?: 0f
        }
    }

    /**
     * Brings back the controller root and shows or hides Skip from showSkipButton. That field is
     * updated asynchronously by its LiveData observer.
     */
    private fun updateControllerVisibility() {
        getBinding().playerView.findViewById<View>(R.id.clRootController).show()
        if (showSkipButton) {
            getBinding().btnSkip.show()
        } else {
            getBinding().btnSkip.hide()
        }
    }

    /**
     * Start playing the loaded media.
     *
     * @param forTrailer If it is `true` the trailer will be played. Otherwise, the content will be played.
     */
    private fun startPlayback(forTrailer: Boolean) {
        // With no media source yet, the video is requested from the view model. The request is
        // asynchronous, so this call may still find both addresses empty.
        if (mediaSource == null) {
            detailViewModel.loadVideo(videoId)
        }
        //Nothing is loaded into the player until a video or trailer url is known.
        if (videoUrl.isNotEmpty() || trailerUrl.isNotEmpty()) {
            //Set the video Url to load
            val videoUri = Uri.parse((if (forTrailer) trailerUrl else videoUrl).toUri().toString())
            //Set the media type
            val mediaType = when {
                // A trailer wins over the free flag. For example, forTrailer=false with
                // isFree=true gives "free", and with isFree=false gives "paid".
                forTrailer -> "trailer"
                isFree -> "free"
                else -> "paid"
            }
            //Set the resolver's playInfo
            val params = when (mediaType) {
                "free" -> {
                    // Free content passes its id, the trailer address and the user's country to
                    // the resolver.
                    mapOf(
                        "video_id" to "$videoId",
                        "trailer_url" to trailerUrl,
                        "country" to userFactory.getCountryCode(),
                    )
                }

                "paid" -> {
                    // Paid content is resolved through the view model's query under the "vod"
                    // type.
                    mapOf(
                        "tid" to detailViewModel.query,
                        "type" to "vod",
                    )
                }

                else -> {
                    //TRAILER
                    mapOf(
                        "trailer_url" to trailerUrl,
                        "country" to userFactory.getCountryCode(),
                    )
                }
            }
            //Create a resolver and media source; the previous one stops refreshing its cookie.
            resolver?.stopTimer()
            // The last argument is true for a trailer or free content and false only for paid
            // content.
            resolver = ResolverImpl(repository, userFactory, params, forTrailer || isFree)
            // The stream is declared as M3U8, so an HLS source is built for it.
            val mediaItem =
                MediaItem.Builder().setUri(videoUri).setMimeType(MimeTypes.APPLICATION_M3U8).build()
            val dataSourceFactory = ResolvingDataSource.Factory(
                DefaultHttpDataSource.Factory(), resolver!!
            )
            // Chunkless preparation lets the HLS source prepare from the playlist without first
            // loading media chunks.
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true).createMediaSource(mediaItem)
            this@DetailFragment.mediaSource = mediaSource
            // A switch between trailer and content (Skip) starts the new one from its beginning;
            // onStart, playing the same kind again, keeps the player's current position.
            val kindChanged = resumePlayback != forTrailer
            // onStart plays the same kind (trailer or content) again.
            resumePlayback = forTrailer
            // Runs only if a player already exists; initializePlayer creates one. setMediaSource
            // resets the position only when kindChanged is true. For example, a trailer first
            // started after construction gives kindChanged=true and plays from zero, while onStart
            // resuming that trailer gives false and keeps the position.
            player?.apply {
                setMediaSource(mediaSource, kindChanged)
                prepare()
                playWhenReady = true
                play()
            }
            //If trailer is played and auto play-mode is in `OFF` then it shows Play button
            if (!autoPlay && forTrailer) {
                getBinding().btnPlay.isVisible = true
            } else {
                getBinding().btnPlay.isVisible = false
                mainViewModel.isPlaying = true
            }
        }
        // These view changes run even when no address was known and nothing was loaded.
        getBinding().playerView.isVisible = true
        getBinding().ivVideoImage.isVisible = false
        // During a trailer, seeking, play/pause, picture-in-picture, settings, full screen and the
        // time display are hidden and only Skip is offered. Playing the content restores them all.
        if (forTrailer) {
            // postValue delivers later on the main thread, so showSkipButton and
            // updateControllerVisibility are updated after this method returns.
            detailViewModel.showSkipButton.postValue(true)
            detailViewModel.isTrailerPlaying.postValue(true)
            getBinding().playerView.findViewById<View>(R.id.exo_rew).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.exo_play_pause).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.exo_ffwd).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.ivPip).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.ivSettings).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.ivFullScreen).isVisible = false
            getBinding().playerView.findViewById<View>(R.id.llPositionAndDuration).isVisible = false
            getBinding().btnSkip.isVisible = true
        } else {
            detailViewModel.showSkipButton.postValue(false)
            detailViewModel.isTrailerPlaying.postValue(false)
            getBinding().playerView.findViewById<View>(R.id.exo_rew).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.exo_play_pause).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.exo_ffwd).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.ivPip).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.ivSettings).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.ivFullScreen).isVisible = true
            getBinding().playerView.findViewById<View>(R.id.llPositionAndDuration).isVisible = true
            getBinding().btnSkip.isVisible = false
        }
    }

    override fun bindView(view: View): FragmentVideoDetailBinding = FragmentVideoDetailBinding.bind(view)

    /**
     * Fails with a NullPointerException when no view binding exists, so it may only be used
     * between view creation and onDestroyView.
     */
    fun getBinding(): FragmentVideoDetailBinding = binding!!

    /** The player view loses its player, so the next player starts on a cleared view. */
    fun resetPlayerView() {
        getBinding().playerView.player = null
    }

    /** Restarts the cookie refresh of the playing stream's resolver. */
    fun startResolverTimer() {
        resolver?.apply {
            stopTimer()
            startTimer()
        }
    }

    /** Shares the video's title and its web address. */
    fun shareVideo() {
        // Nothing is shared until a title is known. The link path uses video/…/video when
        // videoType is "video" and show/…/episode for any other type, with videoId in between.
        if (videoTitle.isNotEmpty()) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "$videoTitle\nhttps://share.example/${if ("video" == videoType) "video" else "show"}/$videoId/${if ("video" == videoType) "video" else "episode"}"
                )
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    /**
     * Portrait brings the detail scroll and back button back, gives the player a fixed 240sdp
     * height and returns orientation to the sensor, undoing a lock set by the full screen button.
     * Landscape hides them and lets the player fill the screen, and any orientation lock stays in
     * place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getBinding().nsvDetail.show()
            getBinding().ivBack.show()
            getBinding().playerView.findViewById<AppCompatImageView>(R.id.ivFullScreen)
                .setImageResource(R.drawable.ic_maximize)
            val params = getBinding().flVideoPlayer.layoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.height = resources.getDimension(R.dimen._240sdp).toInt()
            getBinding().flVideoPlayer.layoutParams = params
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            getBinding().nsvDetail.hide()
            getBinding().ivBack.hide()
            getBinding().playerView.findViewById<ShapeableImageView>(R.id.ivFullScreen)
                .setImageResource(R.drawable.ic_minimize)
            val params = getBinding().flVideoPlayer.layoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            getBinding().flVideoPlayer.layoutParams = params
        }
    }

    /**
     * The arguments are copied into mutable fields because selecting episodes or related videos
     * changes them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Video Id from args
        videoId = videoIdArgument
        //Video type from args
        videoType = videoTypeArgument
        hasAutoPlay = navArgs.hasAutoPlay
    }

    /**
     * Playback and the adapters are released before super, while the binding and activity can
     * still be reached. The activity is then locked back to portrait and may let the screen turn
     * off again.
     */
    override fun onDestroyView() {
        releasePlayer()
        castsAdapter = null
        episodesAdapter = null
        seasonsAdapter = null
        relatedAdapter = null
        resolutionsAdapter = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }


    /**
     * In picture-in-picture only the video stays visible: the back button and controller are
     * hidden, then restored on exit.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            getBinding().ivBack.hide()
            getBinding().playerView.hideController()
        } else {
            getBinding().ivBack.show()
            getBinding().playerView.showController()
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and display on non-secure screens while the fragment is
     * started. Playback resumes only if a media source was built before, replaying the same kind
     * recorded in resumePlayback.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        if (mediaSource != null) {
            startPlayback(resumePlayback)
        }
    }

    /**
     * FLAG_SECURE is cleared and the player paused. The resolver's timer is stopped only when a
     * player exists.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        player?.apply {
            resolver?.stopTimer()
            playWhenReady = false
            pause()
        }
    }

    /**
     * The screen is kept on and allowed to follow the sensor before the base view setup runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Prevents window's screen to turn off.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        super.onViewCreated(view, savedInstanceState)
        castsAdapter = DistributionAdapter(1)
        episodesAdapter = EpisodeAdapter(0)
        seasonsAdapter = DistributionAdapter(2)
        relatedAdapter = VideoListAdapter(userFactory, 2)
        resolutionsAdapter = SelectionAdapter(1)
        getBinding().rvCasts.adapter = castsAdapter!!
        getBinding().rvEpisodes.adapter = episodesAdapter!!
        //Show 3 items per row on a TV or tablet, otherwise show 2
        val context = requireContext()
        // Phones get 2 columns; tablets and TVs get 3.
        val itemPerRow = if (!DeviceInfoUtils.isTv(context) && !DeviceInfoUtils.isTablet(context)) 2 else 3
        getBinding().rvRelated.apply {
            adapter = relatedAdapter!!
            layoutManager = GridLayoutManager(requireContext(), itemPerRow)
        }
        getBinding().rvSeason.adapter = seasonsAdapter!!
        // A season pick hides the season list and loads that season's episodes.
        seasonsAdapter!!.itemClickListener = { season, _ ->
            ItemClickHandler(this, 0).invoke(getBinding().rvSeason, season)
        }
        // The listener's second argument is cast to Episode, so this adapter must only pass
        // episodes.
        episodesAdapter!!.itemClickListener = { _, episode ->
            selectEpisode(episode as Episode)
        }
        // A related item replaces the id and title and reloads the detail; videoType is left
        // unchanged.
        relatedAdapter!!.onItemClick = {
            videoId = it.videoId
            videoTitle = it.videoTitle
            releasePlayer()
            loadDetails()
        }
        getBinding().playerView.findViewById<RecyclerView>(R.id.rvResolutions).apply {
            adapter = resolutionsAdapter!!
        }
        // A picked resolution caps the video size and bitrate the player selects.
        resolutionsAdapter!!.onItemClick = ResolutionSelectedHandler(this)
        // Updates to the stream's resolution list are observed for as long as the view exists.
        detailViewModel.resolutions.observe(viewLifecycleOwner, ObserverFunctionAdapter(6, PlayerStateObserver(this, 1)))

        loadDetails()

        //Season list is shown or hidden when the season title is clicked.
        getBinding().tvSeason.setOnClickListener {
            getBinding().rvSeason.isVisible = !getBinding().rvSeason.isVisible
        }

        getBinding().ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Add or remove is chosen from the locally known favourites; a guest is sent to login.
        getBinding().btnAddToWatch.setOnClickListener(DetailClickListener(this, 4))

        getBinding().btnShare.setOnClickListener {
            shareVideo()
        }

        // The Episodes tab shows the episodes, Related the related videos, any other the details.
        getBinding().tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        // Play starts the trailer directly. Skip and Watch Again go through the access checks to
        // the content.
        getBinding().btnPlay.setOnClickListener {
            onPlayClicked(true)
        }
        getBinding().btnSkip.setOnClickListener {
            onPlayClicked(false)
        }
        //When the content is ended then Watch Again button will show; it plays the content through
        //the access checks.
        getBinding().llPlayAgain.setOnClickListener { onPlayClicked(false) }
        // The position and duration row starts visible.
        getBinding().playerView.findViewById<View>(R.id.llPositionAndDuration).apply {
            visibility = View.VISIBLE
        }
        //Resolution Settings are shown when setting button is clicked.
        getBinding().playerView.findViewById<ShapeableImageView>(R.id.ivSettings).setOnClickListener {
            // Toggles the resolution list each time settings is pressed.
            getBinding().playerView.findViewById<View>(R.id.llResolution).apply {
                if (isVisible) hide() else show()
            }
        }
        //If exo root_controller is clicked, Resolution Settings are hidden.
        getBinding().playerView.findViewById<ConstraintLayout>(R.id.clRootController)
            .setOnClickListener {
                // The safe call tolerates a layout without the resolution list.
                getBinding().playerView.findViewById<View>(R.id.llResolution)?.hide()
                updateControllerVisibility()
            }
        //Mute and Un-mute the player when volume button is clicked.
        var isMuted = false
        getBinding().playerView.findViewById<ShapeableImageView>(R.id.ivVolume)
            .setOnClickListener {
                isMuted = !isMuted
                player?.volume = if (isMuted) {
                    volume = player?.volume ?: 0f
                    0f
                } else {
                    volume
                }
            }
        //Switches between portrait and landscape when full screen button is clicked.
        getBinding().playerView.findViewById<ShapeableImageView>(R.id.ivFullScreen).setOnClickListener {
            // Requests the opposite of the current orientation, which locks the activity to it.
            // onConfigurationChanged then adjusts the layout.
            requireActivity().requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
        //If PIP button is clicked, then PIP mode is activated.
        getBinding().playerView.findViewById<ShapeableImageView>(R.id.ivPip).setOnClickListener {
            // Default parameters are used, so the system picks the window's aspect ratio.
            val params = PictureInPictureParams.Builder().build()
            requireActivity().enterPictureInPictureMode(params)
        }

        // Keeps the field in step with the view model so that updateControllerVisibility can read
        // it.
        detailViewModel.showSkipButton.observe(viewLifecycleOwner) {
            showSkipButton = it
        }

        // Every change between trailer and content redraws the controller and the Skip button.
        detailViewModel.isTrailerPlaying.observe(viewLifecycleOwner) {
            updateControllerVisibility()
        }
    }

    /**
     * Static entry points that let helper classes in other files reach this fragment's members,
     * including private ones.
     */
    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: DetailFragment): FragmentVideoDetailBinding = fragment.getBinding()

        @JvmStatic
        fun selectEpisode(fragment: DetailFragment, episode: Episode) = fragment.selectEpisode(episode)

        /** Plays the episode: it is selected and its detail loaded, and it plays once loaded. */
        @JvmStatic
        fun playEpisode(fragment: DetailFragment, episode: Episode) = fragment.selectEpisode(episode)

        /**
         * Lets the favourites observer refresh the button after the list arrives.
         */
        @JvmStatic
        fun updateFavouriteButton(fragment: DetailFragment) = fragment.updateFavouriteButton()
    }
}
