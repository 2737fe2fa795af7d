// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.DownloadManager, exoplayer-core), which no served version fits the app's calls: keeps
// which download requirements are not met, as its requirements watcher reports them.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class DownloadManager {
    private int notMetRequirements;

    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        this.notMetRequirements = notMetRequirements;
    }

    public int getNotMetRequirements() {
        return notMetRequirements;
    }
}
