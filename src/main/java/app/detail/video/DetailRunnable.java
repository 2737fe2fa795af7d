/*
 * Runs one UI update on the video detail fragment for a player state, chosen by the action code
 * that DetailPlayerListener passes in. Idle or buffering shows the progress bar. Ready hides it
 * and the play-again overlay and starts the resolver timer. The end of playback either plays the
 * next episode, wrapping to the first, or, with no episodes, shows the play-again overlay and
 * stops the controls and the timer.
 */
package app.detail.video;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.FragmentVideoDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.Episode;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.ixrorel.rabbithole.util.ResolverImpl;
import views.ViewUtils;

public final class DetailRunnable implements Runnable {
    /**
     * Code 0 means idle or buffering and 1 means ready. Any other value is treated as the end of
     * playback.
     */
    public final int action;
    public final DetailFragment fragment;

    public DetailRunnable(DetailFragment detailFragment, int i) {
        this.action = i;
        this.fragment = detailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DetailFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Idle or buffering
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentVideoDetailBinding) binding).progressBar.show();
                return;
            }
            case 1: {
                // Ready
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentVideoDetailBinding) binding).progressBar.hide();
                ViewBinding current = fragment.binding;
                Intrinsics.checkNotNull(current);
                View llPlayAgain = ((FragmentVideoDetailBinding) current).llPlayAgain;
                llPlayAgain.setVisibility(View.GONE);
                // The resolver timer is restarted each time the player becomes ready, including
                // after a seek or rebuffer that returns to ready.
                fragment.startResolverTimer();
                return;
            }
            default:
                // Ended: move on to the next episode, or offer to play again
                if (!fragment.getDetailViewModel().items.isEmpty()) {
                    // The index wraps: with 3 episodes and selectedIndex 2, the next index is
                    // (2+1) % 3 = 0, so playback returns to the first episode.
                    fragment.getDetailViewModel().selectedIndex =
                            (fragment.getDetailViewModel().selectedIndex + 1) % fragment.getDetailViewModel().items.size();
                    // A negative index stays negative after the step, for example -2 becomes -1,
                    // and then nothing plays.
                    if (fragment.getDetailViewModel().selectedIndex >= 0) {
                        DetailFragment.playEpisode(fragment,
                                (Episode) fragment.getDetailViewModel().items.get(fragment.getDetailViewModel().selectedIndex));
                    }
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View llPlayAgain = ((FragmentVideoDetailBinding) binding).llPlayAgain;
                    llPlayAgain.setVisibility(View.VISIBLE);
                    ViewBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    // Hides the player's controller root (8 is View.GONE) so only the play-again
                    // overlay can be used.
                    ViewUtils.setChildVisibility(((FragmentVideoDetailBinding) current).playerView, R.id.clRootController,
                            "binding.playerView.findV\u2026t>(R.id.clRootController)", 8);
                    ViewBinding latest = fragment.binding;
                    Intrinsics.checkNotNull(latest);
                    View btnSkip = ((FragmentVideoDetailBinding) latest).btnSkip;
                    btnSkip.setVisibility(View.GONE);
                    ResolverImpl resolver = fragment.resolver;
                    // The resolver may not exist yet, and then there is no timer to stop.
                    if (resolver != null) {
                        resolver.stopTimer();
                    }
                }
                return;
        }
    }
}
