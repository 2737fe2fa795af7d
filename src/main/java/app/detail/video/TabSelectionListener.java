/*
 * Maps the text of the selected detail tab to one of three sections of the fragment, and exactly
 * one section is turned on each time.
 */
package app.detail.video;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final DetailFragment fragment;

    public TabSelectionListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    /**
     * Reselecting or leaving a tab changes nothing, and only a new selection switches sections.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        CharSequence text;
        String name;
        String lowerCase;
        // A null tab or null tab text counts as "related", so the related section is shown.
        if (tab == null || (text = tab.getText()) == null || (name = text.toString()) == null) {
            lowerCase = "related";
        } else {
            // Locale.ROOT keeps lowercasing the same on every device, so "Episodes" always becomes
            // "episodes".
            lowerCase = name.toLowerCase(Locale.ROOT);
        }
        if (Intrinsics.areEqual(lowerCase, "episodes")) {
            fragment.setSectionVisibility(true, false, false);
        } else if (Intrinsics.areEqual(lowerCase, "related")) {
            fragment.setSectionVisibility(false, true, false);
        } else {
            // Any label other than "episodes" or "related" shows the third section.
            fragment.setSectionVisibility(false, false, true);
        }
    }
}
