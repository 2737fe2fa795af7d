// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelectionParameters,
// exoplayer-common 2.16/2.17), which no served version fits the app's calls: the limits and overrides the
// player picks tracks by.
package com.google.android.exoplayer2.trackselection;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT_WITHOUT_CONTEXT = new Builder().build();

    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoBitrate;
    public final TrackSelectionOverrides trackSelectionOverrides;
    /** C.TRACK_TYPE_* values of the track types switched off. */
    public final ImmutableSet<Integer> disabledTrackTypes;

    /**
     * equals is not overridden, so two parameter objects with the same values compare unequal,
     * unlike ExoPlayer, which compares them field by field; only these five of ExoPlayer's fields
     * are held.
     */
    protected TrackSelectionParameters(Builder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.trackSelectionOverrides = builder.trackSelectionOverrides;
        this.disabledTrackTypes = builder.disabledTrackTypes;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        int maxVideoWidth = Integer.MAX_VALUE;
        int maxVideoHeight = Integer.MAX_VALUE;
        int maxVideoBitrate = Integer.MAX_VALUE;
        TrackSelectionOverrides trackSelectionOverrides = TrackSelectionOverrides.EMPTY;
        ImmutableSet<Integer> disabledTrackTypes = ImmutableSet.of();

        public Builder() {
        }

        protected Builder(TrackSelectionParameters initialValues) {
            this.maxVideoWidth = initialValues.maxVideoWidth;
            this.maxVideoHeight = initialValues.maxVideoHeight;
            this.maxVideoBitrate = initialValues.maxVideoBitrate;
            this.trackSelectionOverrides = initialValues.trackSelectionOverrides;
            this.disabledTrackTypes = initialValues.disabledTrackTypes;
        }

        public Builder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public Builder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder setTrackSelectionOverrides(TrackSelectionOverrides trackSelectionOverrides) {
            this.trackSelectionOverrides = trackSelectionOverrides;
            return this;
        }

        public Builder setDisabledTrackTypes(Set<Integer> disabledTrackTypes) {
            this.disabledTrackTypes = ImmutableSet.copyOf(disabledTrackTypes);
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
