package app.tv.player

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerActivity

/**
 * Player events of [BrowsePlayerActivity]: the end of the stream stops the cookie refresh, and a
 * 2004 error (the stream refused, its cookies expired) starts playback again with fresh ones.
 */
class PlayerListener(private val activity: BrowsePlayerActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            activity.resolver?.stopTimer()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == 2004) {
            activity.startPlayback()
        }
    }
}
