/*
 * Click listener that serves three unrelated screens. The kind picks the branch, and the three
 * Object arguments are cast to the types that branch expects. Kind 0 handles a flash ad dialog in
 * MainActivity, kind 1 switches the option tabs of the TV video detail fragment, and kind 2
 * applies a track choice from the player's settings window. Any other kind does nothing. Arguments
 * in the wrong order, or of the wrong type for their kind, fail with a ClassCastException when the
 * view is clicked.
 */
package app.adapter2;

import android.view.View;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ixrorel.rabbithole.domain.model.FlashAd;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.collect.ImmutableList;

import browser.UrlOpener;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Locale;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The expected types, first to third: kind 0 takes FlashAd, MaterialDialog and MainActivity;
     * kind 1 takes BrowseVideoDetailFragment, View and String; kind 2 takes TrackSelectionAdapter,
     * TrackGroup and TrackInformation.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public MultiActionClickListener(int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onClick(View v) {
        int kind2 = this.kind;
        Object thirdArg2 = this.thirdArg;
        Object secondArg2 = this.secondArg;
        Object firstArg2 = this.firstArg;
        switch (kind2) {
            case 0: {
                FlashAd flashAd = (FlashAd) firstArg2;
                MaterialDialog dialog = (MaterialDialog) secondArg2;
                MainActivity mainActivity = (MainActivity) thirdArg2;
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(flashAd, "$flashAd");
                Intrinsics.checkNotNullParameter(dialog, "$this_show");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // An empty external URL leaves the dialog open and does nothing.
                if (flashAd.getExternalUrl().length() > 0) {

                    dialog.dismiss();
                    // The dialog is dismissed before the URL is opened.
                    // An address no app opens is shown in the app's own web view.
                    UrlOpener.openUrl(mainActivity, flashAd.getExternalUrl(), notOpened -> {
                        if (notOpened) {
                            // The internal web view receives the address under the
                            // internal_intent_url extra.
                            Intent intent = new Intent(mainActivity, InternalWebViewActivity.class);
                            intent.putExtra("internal_intent_url", flashAd.getExternalUrl());
                            mainActivity.startActivity(intent);
                        }
                        return Unit.INSTANCE;
                    });
                }
                break;
            }
            case 1: {
                BrowseVideoDetailFragment fragment = (BrowseVideoDetailFragment) firstArg2;
                View tabItem = (View) secondArg2;
                String title = (String) thirdArg2;
                int defaultTabIndex = BrowseVideoDetailFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(tabItem, "$tabItem");
                Intrinsics.checkNotNullParameter(title, "$title");
                // The tapped tab is stored as selected by its view id before the dividers are
                // redrawn, so the dividers reflect the new selection.
                fragment.setSelectedOptionId(tabItem.getId());
                fragment.updateOptionDividers();

                // Lower-casing with Locale.ROOT makes the match case-insensitive and independent
                // of the device locale, so "Episodes" and "EPISODES" both reach the first branch.
                String lowerTitle = title.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                if (Intrinsics.areEqual(lowerTitle, "episodes")) {
                    // The four flags differ per tab: episodes gets (true, false, false, true),
                    // related gets (false, true, false, true), and any other title gets (false,
                    // false, true, false).
                    fragment.updateSectionVisibility(true, false, false, true);
                } else if (Intrinsics.areEqual(lowerTitle, "related")) {
                    fragment.updateSectionVisibility(false, true, false, true);
                } else {
                    fragment.updateSectionVisibility(false, false, true, false);
                }
                break;
            }
            case 2: {
                StyledPlayerControlView.TrackSelectionAdapter trackAdapter = (StyledPlayerControlView.TrackSelectionAdapter) firstArg2;
                TrackGroup trackGroup = (TrackGroup) secondArg2;
                StyledPlayerControlView.TrackInformation trackInfo = (StyledPlayerControlView.TrackInformation) thirdArg2;
                StyledPlayerControlView controlView = trackAdapter.controlView;
                // With no player attached, the click does nothing.
                if (controlView.player != null) {
                    // Override the selection with the chosen track and re-enable its track type
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    // The override pins exactly one track of the chosen group,
                    // trackInfo.trackIndex, and setOverrideForType replaces any earlier override
                    // for that group's track type.
                    TrackSelectionOverrides overrides = parameters.trackSelectionOverrides.buildUpon().setOverrideForType(new TrackSelectionOverrides.TrackSelectionOverride(trackGroup, ImmutableList.of(trackInfo.trackIndex))).build();
                    // The set is copied before the removal, so the old parameters stay unchanged.
                    // Removing the type means that choosing a track also turns its track type back
                    // on if it was disabled.
                    HashSet<Integer> disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
                    disabledTrackTypes.remove(trackInfo.trackGroupInfo.getTrackType());
                    ((Player) Assertions.checkNotNull(controlView.player)).setTrackSelectionParameters(parameters.buildUpon().setTrackSelectionOverrides(overrides).setDisabledTrackTypes(disabledTrackTypes).build());
                    // Once the player has the new parameters, the adapter is given the chosen
                    // track name and the settings window closes.
                    trackAdapter.onTrackSelection(trackInfo.trackName);
                    controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            }
        }

    }
}
