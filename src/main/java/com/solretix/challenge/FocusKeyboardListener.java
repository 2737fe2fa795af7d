/*
 * Reacts to focus changes on a ChallengeFormView's input field. When focus is gained and the field
 * is both enabled and focusable, it posts a ShowKeyboardTask onto that field, and the task later
 * reaches back through this listener's owner to show the soft keyboard. Losing focus only updates
 * the two static counters, which all instances share.
 */
package com.solretix.challenge;

import android.view.View;

import util.MathUtils;

public final class FocusKeyboardListener implements CcaFocusChangeListener {
    // Counters feeding the opaque branch arithmetic below.
    public static int focusState;
    public static int focusSeed = 1;
    public final ChallengeFormView owner;

    public FocusKeyboardListener(ChallengeFormView challengeFormView) {
        owner = challengeFormView;
    }

    // On focus, posts a task that opens the keyboard if the input field accepts it.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int s = focusState;
        int z = MathUtils.compute(s ^ 0x7a, (s & 0x7a) << 1, 0, 1);
        focusSeed = z % 128;
        int i = z % 2;
        l1: {
            if (hasFocus) {
                s += 25;
                int i1 = s - 1;
                // (i1 & ~0) + (i1 | 0xffffffff) is i1 + (-1), so i2 is s + 23; with s = 0,
                // focusSeed becomes 23.
                int i2 = (i1 & ~0) + (i1 | 0xffffffff);
                focusSeed = i2 % 128;
                int i3 = i2 % 2;
                if (ChallengeFormView.getInputField(owner).isEnabled()) {
                    int s2 = focusState;
                    // Doubling s2 | 0x4e and subtracting s2 ^ 0x4e gives s2 + 78, so i4 is s2 +
                    // 77; with focusState 0, i4 is 77, which is odd, so the else branch checks
                    // focusability.
                    int i4 = ((s2 | 0x4e) << 1) - (s2 ^ 0x4e) - 0 - 1;
                    focusSeed = i4 % 128;
                    if (i4 % 2 == 0) {
                        boolean x = ChallengeFormView.getInputField(owner).isFocusable();
                        int i5 = 81 / 0;
                        if (!x) {
                            break l1;
                        }
                    } else if (!ChallengeFormView.getInputField(owner).isFocusable()) {
                        break l1;
                    }
                    // View.post queues the keyboard request on the UI thread rather than running
                    // it inside the focus callback.
                    ChallengeFormView.getInputField(owner).post(new ShowKeyboardTask(this));
                    int y = focusSeed;
                    int i6 = y & ~0x7b | ~y & 0x7b;
                    int i7 = -(-((y & 0x7b) << 1));
                    // i6 is y ^ 0x7b and i7 is twice y & 0x7b, so i8 is focusSeed + 123.
                    int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                    focusState = i8 % 128;
                    int i9 = i8 % 2;
                }
            }
        }
        int t2 = focusSeed;
        int i10 = (t2 & 0x13) + (t2 | 0x13);
        focusState = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
    }
}
