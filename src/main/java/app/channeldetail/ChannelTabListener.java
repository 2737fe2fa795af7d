/*
 * Switches the channel detail screen between its related-videos list and its cast list when a tab
 * is selected, hiding one RecyclerView before showing the other. The choice rests on the tab's
 * lowercased text, so tab labels and the literal below must match.
 */
package app.channeldetail;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.FragmentChannelDetailBinding;

import java.util.Locale;

import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelTabListener implements TabLayout.OnTabSelectedListener {
    public final ChannelDetailFragment fragment;

    public ChannelTabListener(ChannelDetailFragment channelDetailFragment) {
        this.fragment = channelDetailFragment;
    }

    /**
     * Reselecting or unselecting a tab does nothing; only a new selection changes the visible
     * list.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        CharSequence text;
        String charSequence;
        ChannelDetailFragment channelDetailFragment = this.fragment;
        // A null tab, null text or null string falls back to "related"; Locale.ROOT keeps the
        // lowercasing the same in every device locale, e.g. avoiding the dotless i that Turkish
        // rules give for an upper-case I.
        String lowerCase = (tab == null || (text = tab.getText()) == null || (charSequence = text.toString()) == null) ? null : charSequence.toLowerCase(Locale.ROOT);
        String str2 = lowerCase == null ? "related" : lowerCase;
        int i = ChannelDetailFragment.initialFlag;
        // Only the exact text "related" shows related videos; any other label, whatever it says,
        // shows the cast list.
        if ("related".equals(str2)) {
            ViewBinding viewBinding = channelDetailFragment.binding;
            // The binding must be non-null, so a tab event after the view is torn down throws
            // here.
            Intrinsics.checkNotNull(viewBinding);
            RecyclerView recyclerView = ((FragmentChannelDetailBinding) viewBinding).rvCasts;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvCasts");
            ViewUtils.hide(recyclerView);
            ViewBinding viewBinding2 = channelDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            RecyclerView recyclerView2 = ((FragmentChannelDetailBinding) viewBinding2).rvRelatedVideo;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvRelatedVideo");
            ViewUtils.show(recyclerView2);
            return;
        }
        ViewBinding viewBinding3 = channelDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        RecyclerView recyclerView3 = ((FragmentChannelDetailBinding) viewBinding3).rvRelatedVideo;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvRelatedVideo");
        ViewUtils.hide(recyclerView3);
        ViewBinding viewBinding4 = channelDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding4);
        RecyclerView recyclerView4 = ((FragmentChannelDetailBinding) viewBinding4).rvCasts;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.rvCasts");
        ViewUtils.show(recyclerView4);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
