/*
 * Checked-change listener tied to one ChallengeState. It ignores the button and boolean it
 * receives and instead flips the state's checked field between 0 and 1. It then calls
 * ChallengeState.refresh on the state. Each call also steps the static flowCounter and flowToggle
 * as remainders modulo 128.
 */
package com.solretix.challenge;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements ToggleListener {
    public static int flowCounter;
    public static int flowToggle = 1;
    /**
     * The single state object that this listener flips and refreshes.
     */
    public final ChallengeState toggleState;

    public ToggleCheckedListener(ChallengeState challengeState) {
        this.toggleState = challengeState;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int counter = flowCounter;
        int i = counter & 0x3b;
        // Computes counter + 59 using and/or carry terms; flowToggle takes it modulo 128.
        int i1 = ((counter | 0x3b) & ~i) - ~-(-(i << 1)) - 1;
        int i2 = i1 % 128;
        flowToggle = i2;
        int i3 = i1 % 2 == 0 ? 65 : 33;
        // The stored state.checked, not the widget's boolean, decides the new value. Any value
        // other than 1 becomes 1, and exactly 1 becomes 0.
        ChallengeState state = this.toggleState;
        if (i3 != 33) {
            int checked = state.checked;
            throw null;
        }
        // Flip the checked flag between 0 and 1
        if (state.checked != 1) {
            state.checked = 1;
            int i4 = i2 & 0x13;
            int i5 = -(-(i2 ^ 0x13 | i4));
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            state.checked = 0;
            // (i2 & 0x17) + (i2 | 0x17) is i2 + 23; for example, i2 = 4 gives 4 + 23 = 27.
            int i4 = (i2 & 0x17) + (i2 | 0x17);
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // refresh runs after the flag is written, so it sees the new value.
        ChallengeState.refresh(state);
        int toggle = flowToggle;
        int i4 = toggle & 0x1f;
        int i5 = -(-(toggle ^ 0x1f | i4));
        // The xor/and sum adds 0x1f (31) to flowToggle, and the result goes to flowCounter modulo
        // 128.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowCounter = i6 % 128;
        if ((i6 % 2 != 0 ? 8 : 16) == 8) {
            throw null;
        }
    }
}
