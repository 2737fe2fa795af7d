package app.detail.video;

import android.view.View;

import app.databinding.DetailBinding;
import app.intrinsics.Checks;
import app.outline.BitMixer;
import app.viewbinding.LayoutBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.Episode;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.ixrorel.rabbithole.util.ResolverImpl;

/**
 * Posted to the UI thread by DetailPlayerListener: action 0 for idle or buffering, 1 for ready,
 * anything else for ended.
 */
public final class DetailRunnable implements Runnable {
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
                LayoutBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                ((DetailBinding) binding).progressBar.show();
                return;
            }
            case 1: {
                // Ready
                LayoutBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                ((DetailBinding) binding).progressBar.hide();
                LayoutBinding current = fragment.binding;
                Checks.checkNotNull(current);
                View llPlayAgain = ((DetailBinding) current).llPlayAgain;
                llPlayAgain.setVisibility(View.GONE);
                // Every time the player becomes ready, the play-again panel is hidden and the
                // resolver timer restarts.
                fragment.startResolverTimer();
                return;
            }
            default:
                // Ended: move on to the next episode, or offer to play again
                if (!fragment.getDetailViewModel().episodes.isEmpty()) {
                    // The index wraps: with 3 episodes, index 2 becomes 0, so after the last
                    // episode the first plays again.
                    fragment.getDetailViewModel().currentEpisodeIndex =
                            (fragment.getDetailViewModel().currentEpisodeIndex + 1) % fragment.getDetailViewModel().episodes.size();
                    // Java's % keeps the sign of the left side, so an index of -2 gives -1 and no
                    // episode plays; starting from -1 gives 0.
                    if (fragment.getDetailViewModel().currentEpisodeIndex >= 0) {
                        DetailFragment.playEpisode(fragment,
                                (Episode) fragment.getDetailViewModel().episodes.get(fragment.getDetailViewModel().currentEpisodeIndex));
                    }
                } else {
                    // With no episodes, ending shows play again, hides the controller root (8 is
                    // View.GONE) and the skip button, and stops the resolver timer.
                    LayoutBinding binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    View llPlayAgain = ((DetailBinding) binding).llPlayAgain;
                    llPlayAgain.setVisibility(View.VISIBLE);
                    LayoutBinding current = fragment.binding;
                    Checks.checkNotNull(current);
                    BitMixer.setChildVisibility(((DetailBinding) current).playerView, R.id.clRootController,
                            "binding.playerView.findV\u2026t>(R.id.clRootController)", 8);
                    LayoutBinding latest = fragment.binding;
                    Checks.checkNotNull(latest);
                    View btnSkip = ((DetailBinding) latest).btnSkip;
                    btnSkip.setVisibility(View.GONE);
                    ResolverImpl resolver = fragment.resolver;
                    // The resolver may not exist yet, so it is stopped only when present.
                    if (resolver != null) {
                        resolver.stopTimer();
                    }
                }
                return;
        }
    }
}
