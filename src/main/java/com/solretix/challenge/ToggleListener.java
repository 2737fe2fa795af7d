package com.solretix.challenge;

import android.widget.CompoundButton;

/**
 * Interface definition for a callback to be invoked when a toggle button is toggled.
 */
public interface ToggleListener extends CompoundButton.OnCheckedChangeListener {
}
