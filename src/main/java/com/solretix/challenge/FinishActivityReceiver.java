/*
 * Broadcast receiver tied to one ChallengeActivity. On a "finish_activity" intent it resets the
 * SessionManager and finishes that activity. Every call also steps the static flowCounter and
 * flowToggle, each stored as a remainder modulo 128.
 */
package com.solretix.challenge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FinishActivityReceiver extends BroadcastReceiver {
    public static int flowCounter;
    public static int flowToggle = 1;
    /**
     * Set once in the constructor; every finish request acts on this same activity instance.
     */
    public final ChallengeActivity activity;

    public FinishActivityReceiver(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int toggle = flowToggle;
        int i = toggle & 0xf;
        int i1 = i + (toggle ^ 0xf | i);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // equals is called on the action, so an intent with no action throws here. Any other
        // action skips the body and only updates the counters.
        if ((intent.getAction().equals("finish_activity") ? 1 : 0) == 1) {
            int toggle1 = flowToggle;
            int i3 = toggle1 ^ 0x15;
            int i4 = (toggle1 & 0x15) << 1;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            flowCounter = i5 % 128;
            int i6 = i5 % 2 != 0 ? 13 : 24;
            ChallengeActivity challengeActivity = this.activity;
            if (i6 == 13) {
                SessionManager.getInstance(challengeActivity.getApplicationContext()).reset();
                challengeActivity.finish();
                throw null;
            }
            // The session reset comes before finish(). The SessionManager is looked up through the
            // application context rather than the closing activity.
            SessionManager.getInstance(challengeActivity.getApplicationContext()).reset();
            challengeActivity.finish();
        }
        // flowToggle becomes (flowCounter + 91) mod 128; for example, a counter of 5 gives 96.
        int i3 = flowCounter + 92 - 1;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
    }
}
