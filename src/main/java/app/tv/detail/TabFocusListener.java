/*
 * Restyles season items and option tabs on the video detail screen as focus moves. Each
 * constructor fixes a kind code and the view to style. onFocusChange gives the focused view a
 * focused background, and on focus loss it calls back into the fragment to restyle.
 */
package app.tv.detail;

import android.view.View;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment;

public final class TabFocusListener implements View.OnFocusChangeListener {
    // 0: season item, any other value: tab item
    public final int kind;
    public final View view;
    public final BrowseVideoDetailFragment fragment;

    /**
     * Builds a season-item listener with kind 0; the argument order, view first, is what tells it
     * apart from the tab constructor.
     */
    public TabFocusListener(final View seasonItem, final BrowseVideoDetailFragment fragment) {
        this.kind = 0;
        this.view = seasonItem;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                final View seasonItem = this.view;
                final BrowseVideoDetailFragment owner = this.fragment;
                final int default_TAB_INDEX = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                if (hasFocus) {
                    seasonItem.setBackgroundResource(R.drawable.drawable_bottom_focused);
                    break;
                }
                // On focus loss, the background choice is left to the fragment's
                // updateSeasonBackgrounds.
                owner.updateSeasonBackgrounds();
                break;
            }
            default: {
                final BrowseVideoDetailFragment owner = this.fragment;
                final View tabItem = this.view;
                final int default_TAB_INDEX2 = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                if (hasFocus) {
                    // v is the view whose focus changed, so its ID is compared with the selected
                    // option to hide the divider only on the selected tab.
                    if (owner.getSelectedOptionId() == v.getId()) {
                        final View dividerFor = tabItem.findViewById(R.id.divider);
                        if (dividerFor != null) {
                            // 8 is View.GONE, so the divider takes no layout space.
                            dividerFor.setVisibility(8);
                        }
                    }
                    tabItem.setBackgroundResource(R.drawable.drawable_bottom_focused);
                    break;
                }
                owner.updateOptionDividers();
                // The default background is set after the fragment's divider update, so it is the
                // last background applied here.
                tabItem.setBackgroundResource(R.drawable.drawable_default);
                break;
            }
        }
    }

    public TabFocusListener(final BrowseVideoDetailFragment fragment, final View tabItem) {
        this.kind = 1;
        this.fragment = fragment;
        this.view = tabItem;
    }
}
