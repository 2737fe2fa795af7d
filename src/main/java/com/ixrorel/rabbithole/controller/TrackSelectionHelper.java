package com.ixrorel.rabbithole.controller;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The track picker of the player's settings dialog: "Auto" and one choice per track of a renderer
 * (0 video, 1 audio, 2 text). A choice fixes the player on that track; "Auto" lets it choose.
 */
public class TrackSelectionHelper {

    private final MappingTrackSelector selector;

    /** The player picks among a fixed track's variants itself, so the adaptive factory is not kept. */
    public TrackSelectionHelper(MappingTrackSelector selector, TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.selector = selector;
    }

    /**
     * The choices of one renderer's tracks. A video track is named by its width (or by the content's
     * profile widths, in order, when the stream does not tell it).
     */
    public View showSelectionDialog(Activity activity, CharSequence title, MappingTrackSelector.MappedTrackInfo trackInfo,
                                    int rendererIndex, ArrayList<String> resolutions) {
        RadioGroup group = new RadioGroup(activity);
        group.setContentDescription(title);
        RadioButton auto = new RadioButton(activity);
        auto.setText("Auto");
        auto.setChecked(true);
        auto.setOnClickListener(v -> select(null, null));
        group.addView(auto);
        TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
        for (int g = 0; g < groups.length; g++) {
            TrackGroup trackGroup = groups.get(g);
            for (int t = 0; t < trackGroup.length; t++) {
                Format format = trackGroup.getFormat(t);
                RadioButton choice = new RadioButton(activity);
                if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
                    String width = format.width != Format.NO_VALUE ? String.valueOf(format.width)
                            : resolutions != null && t < resolutions.size() ? resolutions.get(t) : format.id;
                    choice.setText(width);
                } else {
                    choice.setText(format.id);
                }
                final int track = t;
                choice.setOnClickListener(v -> select(trackGroup, track));
                group.addView(choice);
            }
        }
        return group;
    }

    /** Fixes the player on a track of the group, or lets it choose again when group is null. */
    private void select(TrackGroup group, Integer track) {
        if (!(selector instanceof DefaultTrackSelector)) {
            return;
        }
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) selector;
        TrackSelectionOverrides overrides = group == null ? TrackSelectionOverrides.EMPTY
                : TrackSelectionOverrides.EMPTY.buildUpon().setOverrideForType(
                new TrackSelectionOverrides.TrackSelectionOverride(group, Collections.singletonList(track))).build();
        trackSelector.setParameters(trackSelector.buildUponParameters().setTrackSelectionOverrides(overrides).build());
    }
}
