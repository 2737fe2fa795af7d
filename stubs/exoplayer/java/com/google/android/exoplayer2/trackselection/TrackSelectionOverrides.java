// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelectionOverrides,
// exoplayer-common 2.16/2.17), which no served version fits the app's calls: the tracks picked by hand, at most
// one override per track type.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackSelectionOverrides {
    public static final TrackSelectionOverrides EMPTY = new TrackSelectionOverrides(new LinkedHashMap<>());

    private final Map<TrackGroup, TrackSelectionOverride> overrides;

    private TrackSelectionOverrides(Map<TrackGroup, TrackSelectionOverride> overrides) {
        this.overrides = overrides;
    }

    public ImmutableList<TrackSelectionOverride> asList() {
        return ImmutableList.copyOf(overrides.values());
    }

    public Builder buildUpon() {
        return new Builder(new LinkedHashMap<>(overrides));
    }

    public static final class Builder {
        private final Map<TrackGroup, TrackSelectionOverride> overrides;

        private Builder(Map<TrackGroup, TrackSelectionOverride> overrides) {
            this.overrides = overrides;
        }

        /** Replaces every override of the same track type with this one. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            clearOverridesOfType(override.getTrackType());
            overrides.put(override.trackGroup, override);
            return this;
        }

        public Builder clearOverridesOfType(int trackType) {
            overrides.values().removeIf(o -> o.getTrackType() == trackType);
            return this;
        }

        public TrackSelectionOverrides build() {
            return new TrackSelectionOverrides(new LinkedHashMap<>(overrides));
        }
    }

    public static final class TrackSelectionOverride {
        public final TrackGroup trackGroup;
        public final ImmutableList<Integer> trackIndices;

        /**
         * The indices are not checked against the group, unlike ExoPlayer, which throws
         * IndexOutOfBoundsException when one is below zero or not less than the group's length.
         */
        public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
            this.trackGroup = trackGroup;
            this.trackIndices = ImmutableList.copyOf(trackIndices);
        }

        public int getTrackType() {
            return trackGroup.type;
        }
    }
}
