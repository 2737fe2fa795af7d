// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.drm.DrmSessionEventListener, exoplayer-core), which no served version fits the app's calls:
// told of DRM session errors, through a dispatcher that sends each event to its listeners.
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener {

    default void onDrmSessionManagerError(Exception error) {
    }

    final class EventDispatcher {
        private final CopyOnWriteArrayList<DrmSessionEventListener> listeners = new CopyOnWriteArrayList<>();

        public void addEventListener(DrmSessionEventListener listener) {
            listeners.add(listener);
        }

        public void drmSessionManagerError(Exception error) {
            for (DrmSessionEventListener listener : listeners) listener.onDrmSessionManagerError(error);
        }
    }
}
