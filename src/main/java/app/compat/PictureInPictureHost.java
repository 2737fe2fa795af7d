package app.compat;

import androidx.core.util.Consumer;

/** Registers and unregisters listeners for picture-in-picture mode changes. */
public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(Consumer l);
    /**
     * Removing a listener undoes an earlier add, after which it gets no more mode changes.
     */
    void removeOnPictureInPictureModeChangedListener(Consumer l);
}
