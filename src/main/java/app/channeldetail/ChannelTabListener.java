package app.channeldetail;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.google.android.material.tabs.TabLayout;

import app.binding.ChannelDetailBinding;

import java.util.Locale;

import views.ViewUtils;

/**
 * Switches between the related-videos list and the cast list so that exactly one of them is shown
 * for the selected tab.
 */
public final class ChannelTabListener implements TabLayout.OnTabSelectedListener {
    public final ChannelDetailFragment fragment;

    public ChannelTabListener(ChannelDetailFragment channelDetailFragment) {
        this.fragment = channelDetailFragment;
    }

    /**
     * Reselecting does nothing, since the visible list already matches the tab.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        CharSequence text;
        String charSequence;
        ChannelDetailFragment channelDetailFragment = this.fragment;
        // A null tab, or a tab with no text, falls back to "related". Lowercasing with Locale.ROOT
        // keeps the match stable under locales such as Turkish, where default casing turns "I"
        // into a dotless i.
        String lowerCase = (tab == null || (text = tab.getText()) == null || (charSequence = text.toString()) == null) ? null : charSequence.toLowerCase(Locale.ROOT);
        String str2 = lowerCase == null ? "related" : lowerCase;
        int i = ChannelDetailFragment.initialFlag;
        if ("related".equals(str2)) {
            z2.a_2 viewBinding = channelDetailFragment.binding;
            jb.a_2.s(viewBinding);
            RecyclerView recyclerView = ((ChannelDetailBinding) viewBinding).rvCasts;
            jb.a_2.v(recyclerView, "binding.rvCasts");
            ViewUtils.hide(recyclerView);
            z2.a_2 viewBinding2 = channelDetailFragment.binding;
            jb.a_2.s(viewBinding2);
            RecyclerView recyclerView2 = ((ChannelDetailBinding) viewBinding2).rvRelatedVideo;
            jb.a_2.v(recyclerView2, "binding.rvRelatedVideo");
            ViewUtils.show(recyclerView2);
            return;
        }
        // Any label other than "related" shows the cast list, so a newly added tab would land here
        // too.
        z2.a_2 viewBinding3 = channelDetailFragment.binding;
        jb.a_2.s(viewBinding3);
        RecyclerView recyclerView3 = ((ChannelDetailBinding) viewBinding3).rvRelatedVideo;
        jb.a_2.v(recyclerView3, "binding.rvRelatedVideo");
        ViewUtils.hide(recyclerView3);
        z2.a_2 viewBinding4 = channelDetailFragment.binding;
        jb.a_2.s(viewBinding4);
        RecyclerView recyclerView4 = ((ChannelDetailBinding) viewBinding4).rvCasts;
        jb.a_2.v(recyclerView4, "binding.rvCasts");
        ViewUtils.show(recyclerView4);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
