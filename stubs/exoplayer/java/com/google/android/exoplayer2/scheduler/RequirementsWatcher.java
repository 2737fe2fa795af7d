// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.scheduler.RequirementsWatcher, exoplayer-core), which no served version fits the app's calls:
// watches download requirements (network, charging...) and tells its listener which are not met.
package com.google.android.exoplayer2.scheduler;

public final class RequirementsWatcher {

    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements);
    }

    private RequirementsWatcher() {
    }
}
