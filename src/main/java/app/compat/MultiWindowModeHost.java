package app.compat;

import androidx.core.util.Consumer;

/** Registers and unregisters listeners for multi-window mode changes. */
public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(Consumer l);
    /**
     * Removing a listener undoes an earlier add, after which it gets no more mode changes.
     */
    void removeOnMultiWindowModeChangedListener(Consumer l);
}
