// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.ListenerSet, exoplayer-common), which no served version fits the app's calls: a set of
// listeners that an event is sent to.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {

    /** An event: what to call on each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void sendEvent(Event<T> event) {
        for (T listener : listeners) event.invoke(listener);
    }
}
