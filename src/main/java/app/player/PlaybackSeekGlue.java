package app.player;

import android.content.Context;

import androidx.leanback.media.h_2;
import androidx.leanback.media.j_2;
import androidx.leanback.widget.c2_2;
import androidx.leanback.widget.f2_2;
import androidx.lifecycle.p1_2;

import app.compat.ContextHelper;

import com.ixrorel.rabbithole.R;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;

import java.util.concurrent.TimeUnit;

import drawables.DrawableLoader;
import functions.Callback;
import runtime.Checks;

public final class PlaybackSeekGlue extends h_2 {
    /**
     * 10 seconds, i.e. 10000 ms. It matches the forward-10 and backward-10 icons used below.
     */
    public static final long SEEK_INCREMENT_MS = TimeUnit.SECONDS.toMillis(10L);
    public final boolean seekEnabled;
    public final Callback updateProgressAction;
    public final c2_2 fastForwardAction;
    public final c2_2 rewindAction;

    public PlaybackSeekGlue(Context context, boolean seekEnabled, LeanbackPlayerAdapter adapter, p1_2 updateProgress) {
        Checks.checkNotNullParameter(updateProgress, "updateProgress");
        super(context, adapter);
        this.seekEnabled = seekEnabled;
        this.updateProgressAction = updateProgress;
        c2_2 forwardAction = new c2_2(context, 0);
        Object syncObject = ContextHelper.syncObject;
        forwardAction.b = DrawableLoader.getDrawable(context, R.drawable.ic_forward_10_seconds);
        this.fastForwardAction = forwardAction;
        c2_2 rewindAction = new c2_2(context, 1);
        rewindAction.b = DrawableLoader.getDrawable(context, R.drawable.ic_backward_10_seconds);
        this.rewindAction = rewindAction;
    }

    @Override
    public final void m() {
        if (!q.j) {
            f2_2 playbackController = this.e;
            if (playbackController != null) {
                j_2 playerAdapter = this.d;
                playbackController.c(playerAdapter.isPrepared() ? playerAdapter.getCurrentPosition() : -1L);
            }
        }
        // Runs on every call, even when the controller update above was skipped.
        updateProgressAction.invoke();
    }
}
