package com.ixrorel.rabbithole.view.Activities;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen controls of what plays on the cast device (the cast framework's expanded
 * controller); the player opens it once its media is loaded on the device.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
