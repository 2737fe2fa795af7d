/*
 * Drives endless paging for two list screens from a RecyclerView scroll listener, with pageType 0
 * choosing the highlights see-all fragment and any other value the general see-all fragment. On
 * each scroll state change it reads the last visible grid position. If that fragment's load flag
 * is set and the position is the final loaded item, it calls the fragment's loadContent. The
 * flags, counters and item lists it reads and writes all live on the fragment.
 */
package presentation.browse;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import base.PagedListFragment;

import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.SeeAllHighlightsFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment;

public final class PagingScrollListener extends OnScrollListener {
    public final int pageType;

    public final PagedListFragment fragment;

    public final GridLayoutManager layoutManager;

    // Requests the next page once the last loaded item becomes visible
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (pageType) {
            case 0 ->{
                SeeAllHighlightsFragment highlightsFragment = (SeeAllHighlightsFragment)fragment;
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // A load starts only when the very last item is visible; for example, 20 loaded
                // items need position 19 visible.
                if (highlightsFragment.loadMore) {
                    if (lastVisible + 1 == highlightsFragment.contents.size()) {
                        highlightsFragment.loadContent();
                    }
                }
            }
            default ->{
                SeeAllFragment seeAllFragment = (SeeAllFragment)fragment;
                int lastVisible;
                if (layoutManager != null) {
                    lastVisible = layoutManager.findLastVisibleItemPosition();
                } else {
                    // Without a layout manager, position 0 is used, so a load triggers only when
                    // exactly one item is loaded.
                    lastVisible = 0;
                }

                seeAllFragment.currentPage = lastVisible;
                if (seeAllFragment.loadingMore) {
                    if (lastVisible + 1 == seeAllFragment.items.size()) {
                        // Clearing the flag before loading stops later scroll events from
                        // requesting the same page while it loads.
                        seeAllFragment.loadingMore = false;
                        // The next page starts after the last item shown, e.g. at 20 when 20
                        // items are shown.
                        seeAllFragment.offset = seeAllFragment.currentPage + 1;
                        seeAllFragment.loadContent();
                    }
                }
            }
        }
    }

    public PagingScrollListener(PagedListFragment fragment, GridLayoutManager layoutManager, int pageType) {
        super();
        this.pageType = pageType;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
