/*
 * Plays one HLS stream full screen in ExoPlayer: either a channel (streamUrl "channel") or an
 * on-demand video. onCreate copies the intent extras into BrowsePlayerViewModel and finishes if
 * the title is empty; otherwise it builds the player and sets up the controller buttons, hiding
 * seeking for channels. Every onStart runs startPlayback, which builds a new ResolverImpl from the
 * view model's fields and sends each HLS request through it. onStop pauses, stops the resolver's
 * timer and drops it, and onDestroy does the same and also releases the player. FLAG_SECURE keeps
 * the window's contents out of screenshots and non-secure displays while the activity lives.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.player

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.PlayerBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.util.ResolverImpl
import com.ixrorel.rabbithole.util.UserFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.MimeTypes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.network.RemoteDataSource
import app.tv.player.PlayerListener
import app.tv.player.ViewUpdateFetcher
import media.route.convert.HtmlUtils

@AndroidEntryPoint
class BrowsePlayerActivity : Hilt_BrowsePlayerActivity<PlayerBinding>() {

    private val viewModel : BrowsePlayerViewModel by viewModels()
    @Inject lateinit var repository : RemoteDataSource
    @Inject lateinit var userFactory : UserFactory
    var exoPlayer : ExoPlayer? = null
    var resolver : ResolverImpl?=null


    override fun createBinding(inflater: LayoutInflater): PlayerBinding {
        return PlayerBinding.inflate(inflater,null,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already on when content first appears.
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)


        // Extras land in view-model fields under other names: video_id goes to position,
        // video_type to streamUrl, video_url to title and channel_base_url to subtitle. A missing
        // string becomes empty through orEmpty.
        if(intent.hasExtra("video_id")) viewModel.position = intent.getIntExtra("video_id",DEFAULT_CODE)
        if(intent.hasExtra("video_type"))
            viewModel.streamUrl = intent.getStringExtra("video_type").orEmpty()

        if(intent.hasExtra("video_title")) intent.getStringExtra("video_title")
            if(intent.hasExtra("video_url"))
                viewModel.title = intent.getStringExtra("video_url").orEmpty()
            if(intent.hasExtra("channel_base_url"))
                viewModel.subtitle = intent.getStringExtra("channel_base_url").orEmpty()
        // title holds the stream URL. When it is empty, the activity finishes and the else branch
        // does not build exoPlayer, so startPlayback would return at its null check.
        if(viewModel.title.isEmpty()) finish()
        else{

            if(viewModel.streamUrl != "channel")
            {
                // Runs in viewModelScope, so the fetch is cancelled when the view model is
                // cleared. Channels skip it.
                viewModel.viewModelScope.launch { ViewUpdateFetcher(viewModel).fetch() }
            }
            // The extracted value is sent later as the tid parameter for on-demand streams.
            viewModel.imageUrl = HtmlUtils.extractTid(viewModel.title)
            // Rewind and fast-forward move 10,000 ms, ten seconds per press.
            exoPlayer = ExoPlayer.Builder(applicationContext)
                .setSeekForwardIncrementMs(10000L)
                .setSeekBackIncrementMs(10000L)
                .build().apply {
                    // The true argument lets the player manage audio focus itself.
                    setAudioAttributes(
                        AudioAttributes
                            .Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .build(),
                        true
                    )
                    addListener(PlayerListener(this@BrowsePlayerActivity))
                    binding.player.player = this
                    playWhenReady = true
                }
            viewModel.speed = exoPlayer?.volume ?: DEFAULT_CODE.toFloat()
            // Each of the four buttons found in the layout, the volume button included, gets the
            // focus scaling.
            binding.player.findViewById<ImageView>(R.id.exo_rew)?.let { applyFocusStyle(it) }
            binding.player.findViewById<ImageView>(R.id.exo_play_pause)?.let { applyFocusStyle(it) }
            binding.player.findViewById<ImageView>(R.id.exo_ffwd)?.let { applyFocusStyle(it) }
            binding.player.findViewById<ImageView>(R.id.ivVolume)?.let { applyFocusStyle(it) }
            // Channels hide the seek buttons, the progress bar and the position/duration row.
            // Other streams show them again.
            if(viewModel.streamUrl == "channel"){
                binding.player.findViewById<ImageView>(R.id.exo_rew)?.visibility = View.GONE
                binding.player.findViewById<ImageView>(R.id.exo_ffwd)?.visibility = View.GONE
                binding.player.findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.GONE
                binding.player.findViewById<LinearLayout>(R.id.llPositionAndDuration)?.visibility = View.GONE
            }else{
                binding.player.findViewById<ImageView>(R.id.exo_rew)?.visibility = View.VISIBLE
                binding.player.findViewById<ImageView>(R.id.exo_ffwd)?.visibility = View.VISIBLE
                binding.player.findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
                binding.player.findViewById<LinearLayout>(R.id.llPositionAndDuration)?.visibility = View.VISIBLE
            }
            // Mute state shared with the volume button's click listener
            val muteState = Ref.BooleanRef()
            binding.player.findViewById<ImageView>(R.id.ivVolume)?.setOnClickListener { volumeButton ->
                // Mutes, or gives back the volume the player had when it was built.
                muteState.element = !muteState.element
                exoPlayer?.volume = if (muteState.element) 0f else viewModel.speed
                (volumeButton as ImageView).setImageResource(if (muteState.element) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
            }
        }
    }

    /**
     * After the secure flag is cleared, the resolver's timer is stopped and the player released.
     * Nulling both makes later startPlayback and onStop calls do nothing to them.
     */
    override fun onDestroy() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
        resolver?.stopTimer()
        resolver = null
        exoPlayer?.release()
        exoPlayer = null
    }


    /**
     * Back hides a fully visible controller first and leaves only on the next press; both branches
     * consume the key. D-pad right and down show a hidden controller and consume the key; with the
     * controller visible they fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {

                if (binding.player.isControllerFullyVisible) {

                    binding.player.hideController()
                    return true

                }else{
                    onBackPressed()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if(!binding.player.isControllerFullyVisible){
                    binding.player.showController()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if(!binding.player.isControllerFullyVisible){
                    binding.player.showController()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on every start, not just the first, because onStop drops the resolver and a new one is
     * needed.
     */
    override fun onStart() {
        super.onStart()
        startPlayback()
    }

    /** Builds the resolver and the HLS source and plays them; also used again after a stream error. */
    fun startPlayback() {
        // Does nothing until onCreate has built the player and a URL is present.
        if(exoPlayer!=null){
            if(viewModel.title.isNotEmpty()){

                // Channels send base, type "token" and channel_id, so position 42 becomes "42".
                // On-demand streams send the tid extracted in onCreate with type "vod".
                val initParameters = if(viewModel.streamUrl == "channel"){
                    mapOf("base" to viewModel.subtitle,
                        "type" to "token",
                        "channel_id" to viewModel.position.toString())

                }else{
                    mapOf(
                        "tid" to viewModel.imageUrl,
                        "type" to "vod"
                    )
                }
                // On the onStart path, the previous resolver was already stopped and cleared in
                // onStop.
                resolver = ResolverImpl(repository,userFactory,initParameters)
                val  uri = Uri.parse(Uri.parse(viewModel.title).toString())
                // The explicit M3U8 MIME type marks the item as HLS whatever the URL's extension.
                val mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
                // ResolvingDataSource wraps the HTTP source, so each playlist and segment request
                // passes through resolver before it is fetched. Chunkless preparation lets the
                // player prepare from playlist information without first loading media chunks
                // where it can.
                DefaultHttpDataSource.Factory().let {
                    ResolvingDataSource.Factory(it,resolver!!)
                }.let {
                    HlsMediaSource.Factory(it)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(mediaItem)
                }?.let {
                    exoPlayer?.apply {
                        // resetPosition is true only for channels, which start from the default
                        // position. On-demand items keep the current position, so a restart after
                        // onStop resumes where playback was.
                        setMediaSource(it, viewModel.streamUrl == "channel")
                        prepare()
                        playWhenReady = true
                        play()
                    }
                }

            }
        }
    }
    /**
     * Pauses but keeps the player, so the next onStart reuses it. The resolver and its timer are
     * dropped here and rebuilt in startPlayback.
     */
    override fun onStop() {
        super.onStop()
        exoPlayer?.playWhenReady = false
        exoPlayer?.pause()
        resolver?.stopTimer()
        resolver = null

    }
    /** Focused controls grow a little, so the remote's position shows. */
    private fun applyFocusStyle(view: ImageView) {
        // A scale of 1.2f enlarges a focused button by 20% over 150 ms; losing focus returns it to
        // 1f.
        view.setOnFocusChangeListener { focused, hasFocus ->
            val scale = if (hasFocus) 1.2f else 1f
            focused.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
        }
    }

    /**
     * Gives position 0 when video_id is absent or not an int.
     */
    companion object{
        const val DEFAULT_CODE = 0
    }
}
