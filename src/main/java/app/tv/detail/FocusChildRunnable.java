/*
 * Moves focus to the first child of one of two lists on the video detail screen, as a Runnable.
 * The kind code picks the related list or the episode list. The fragment's binding is cast to the
 * detail binding, and that list's first child gets focus.
 */
package app.tv.detail;

import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment;

import androidx.viewbinding.ViewBinding;
import app.binding.BrowseVideoDetailBinding;

import android.view.View;

public final class FocusChildRunnable implements Runnable {
    // 1 focuses the first related item, any other value the first episode item
    public final int kind;
    public final BrowseVideoDetailFragment fragment;

    public FocusChildRunnable(final BrowseVideoDetailFragment fragment, final int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final BrowseVideoDetailFragment owner = this.fragment;
                final int default_TAB_INDEX = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                // The binding is read at run time and cast to BrowseVideoDetailBinding, so the
                // task must run while the fragment holds that binding.
                final ViewBinding binding = owner.binding;
                // getChildAt(0) is the first attached child view, not adapter position 0, and it
                // is null when the list has no children yet.
                final View childAt = ((BrowseVideoDetailBinding)binding).rvEpisodes.getChildAt(0);
                // With no child the task does nothing, so a list that is still empty leaves focus
                // where it was.
                if (childAt != null) {
                    childAt.requestFocus();
                    break;
                }
                break;
            }
            case 1: {
                final BrowseVideoDetailFragment owner = this.fragment;
                final int default_TAB_INDEX2 = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                final ViewBinding binding2 = owner.binding;
                final View childAt2 = ((BrowseVideoDetailBinding)binding2).rvRelated.getChildAt(0);
                if (childAt2 != null) {
                    childAt2.requestFocus();
                    break;
                }
                break;
            }
            default: {
                final BrowseVideoDetailFragment owner = this.fragment;
                final int default_TAB_INDEX3 = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                final ViewBinding binding3 = owner.binding;
                final View childAt3 = ((BrowseVideoDetailBinding)binding3).rvEpisodes.getChildAt(0);
                if (childAt3 != null) {
                    childAt3.requestFocus();
                    break;
                }
                break;
            }
        }
    }
}
