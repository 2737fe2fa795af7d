// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector, exoplayer-core),
// which no served version fits the app's calls: the selector the app caps video size and bitrate with.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import java.util.Set;

public class DefaultTrackSelector extends MappingTrackSelector {
    private Parameters parameters;

    /**
     * The context is ignored and the defaults carry no viewport limit, unlike ExoPlayer, which
     * starts from Parameters.getDefaults(context) sized to the display.
     */
    public DefaultTrackSelector(Context context) {
        this.parameters = Parameters.DEFAULT_WITHOUT_CONTEXT;
    }

    /** The 2.6 form: the adaptive selection's factory is not needed to pick a variant here. */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.parameters = Parameters.DEFAULT_WITHOUT_CONTEXT;
    }

    @Override
    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
        invalidate();
    }

    /** Takes parameters set on the player (ExoPlayer.setTrackSelectionParameters). */
    public void setParameters(TrackSelectionParameters parameters) {
        setParameters(parameters instanceof Parameters ? (Parameters) parameters : new ParametersBuilder(parameters).build());
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public static final class Parameters extends TrackSelectionParameters {
        public static final Parameters DEFAULT_WITHOUT_CONTEXT = new ParametersBuilder().build();

        Parameters(ParametersBuilder builder) {
            super(builder);
        }

        @Override
        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder extends TrackSelectionParameters.Builder {
        public ParametersBuilder() {
        }

        ParametersBuilder(TrackSelectionParameters initialValues) {
            super(initialValues);
        }

        @Override
        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            super.setMaxVideoSize(maxVideoWidth, maxVideoHeight);
            return this;
        }

        @Override
        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            super.setMaxVideoBitrate(maxVideoBitrate);
            return this;
        }

        @Override
        public ParametersBuilder setTrackSelectionOverrides(TrackSelectionOverrides trackSelectionOverrides) {
            super.setTrackSelectionOverrides(trackSelectionOverrides);
            return this;
        }

        @Override
        public ParametersBuilder setDisabledTrackTypes(Set<Integer> disabledTrackTypes) {
            super.setDisabledTrackTypes(disabledTrackTypes);
            return this;
        }

        @Override
        public Parameters build() {
            return new Parameters(this);
        }
    }
}
