/*
 * Extends Leanback's transport control glue for an ExoPlayer adapter. It adds forward and rewind
 * actions with ten-second icons, and a progress hook that runs the caller's callback after each
 * progress update.
 */
package app.player;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.PlaybackControlsRow;

import com.ixrorel.rabbithole.R;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSeekGlue extends PlaybackTransportControlGlue<LeanbackPlayerAdapter> {
    /**
     * 10 seconds converted to milliseconds, which is 10000 ms.
     */
    public static final long SEEK_INCREMENT_MS = TimeUnit.SECONDS.toMillis(10L);
    public final boolean seekEnabled;
    /**
     * Invoked on every progress update and held for the glue's whole lifetime.
     */
    public final Function0<Unit> updateProgressAction;
    public final PlaybackControlsRow.FastForwardAction fastForwardAction;
    public final PlaybackControlsRow.RewindAction rewindAction;

    public PlaybackSeekGlue(Context context, boolean seekEnabled, LeanbackPlayerAdapter adapter, Function0<Unit> updateProgress) {
        super(context, adapter);
        // Runs after super(), so a null callback is rejected with NullPointerException only once
        // the base glue has been built.
        Intrinsics.checkNotNullParameter(updateProgress, "updateProgress");
        this.seekEnabled = seekEnabled;
        this.updateProgressAction = updateProgress;
        PlaybackControlsRow.FastForwardAction forwardAction = new PlaybackControlsRow.FastForwardAction(context);
        forwardAction.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_forward_10_seconds));
        this.fastForwardAction = forwardAction;
        PlaybackControlsRow.RewindAction rewindAction = new PlaybackControlsRow.RewindAction(context);
        rewindAction.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_backward_10_seconds));
        this.rewindAction = rewindAction;
    }

    @Override
    protected final void onUpdateProgress() {
        // The controls row shows the position unless the user is seeking.
        super.onUpdateProgress();
        // Runs after the superclass update, so the callback sees progress the glue has already
        // applied.
        updateProgressAction.invoke();
    }
}
