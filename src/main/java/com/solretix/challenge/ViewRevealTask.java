/*
 * Restores the challenge screen to an interactive state and is run as a Runnable bound to one
 * ChallengeActivity. It enables the action button when the button exists and the activity reports
 * the action enabled, and makes the input field focusable for UI type "01". It then hides the
 * progress view, clears the window's not-touchable flag and enables the secondary button. Two
 * static counters, phase and lastStep, are shared by every instance and advanced on each run.
 */
package com.solretix.challenge;

import util.MathUtils;

public final class ViewRevealTask implements Runnable {
    public static int lastStep;
    public static int phase = 1;
    public final ChallengeActivity activity;

    public ViewRevealTask(ChallengeActivity activity) {
        this.activity = activity;
    }

    // The bitwise arithmetic on lastStep/phase is opaque counter bookkeeping
    // that only feeds the static state and the parity branches below.
    @Override
    public final void run() {
        int start = phase;
        int startAnd = start & 17;
        int startXor = (start | 17) & ~startAnd;
        int startCarry = startAnd << 1;
        // startSum equals phase + 17; with the initial phase of 1 it is 18, so lastStep becomes 18
        // and the even branch below runs.
        int startSum = ((startXor | startCarry) << 1) - (startXor ^ startCarry);
        lastStep = startSum % 128;
        ChallengeActivity activity = this.activity;
        // Breaking out of this block skips only the button-enabling steps when there is no action
        // button; the steps after the block still run.
        actionButton:
        {
            if (startSum % 2 != 0) {
                ChallengeButton button = ChallengeActivity.getActionButton(activity);
                // Always throws ArithmeticException.
                int unused = 46 / 0;
                if (button == null) {
                    break actionButton;
                }
            } else if (ChallengeActivity.getActionButton(activity) == null) {
                break actionButton;
            }
            int buttonStep = phase;
            // Works out to phase + 115, so phase 1 gives lastStep 116.
            int buttonSum = ((buttonStep ^ 115 | buttonStep & 115) << 1) - ~-(~buttonStep & 115 | buttonStep & ~115) - 1;
            lastStep = buttonSum % 128;
            if (ChallengeActivity.isActionEnabled(activity)) {
                int enableStep = lastStep;
                int enableSum = ((enableStep ^ 87 | enableStep & 87) << 1) - (~enableStep & 87 | enableStep & ~87);
                phase = enableSum % 128;
                ChallengeActivity.getActionButton(activity).setEnabled(true);
                int afterEnable = phase;
                int afterAnd = afterEnable & 77;
                int afterShifted = (afterEnable ^ 77 | afterAnd) << 1;
                int afterNegated = -((afterEnable | 77) & ~afterAnd);
                int afterSum = (afterShifted ^ afterNegated) + ((afterNegated & afterShifted) << 1);
                lastStep = afterSum % 128;
            }
        }
        if (ChallengeActivity.getUiType(activity).equals("01")) {
            int inputStep = lastStep;
            int inputAnd = inputStep & 67;
            int inputXor = (inputStep | 67) & ~inputAnd;
            int inputCarry = -(-(inputAnd << 1));
            int inputSum = ((inputXor | inputCarry) << 1) - (inputXor ^ inputCarry);
            phase = inputSum % 128;
            ChallengeActivity.getInputField(activity).setFocusable(true);
            int focusStep = lastStep;
            int focusSum = (focusStep & 45) + (focusStep | 45);
            phase = focusSum % 128;
        }
        // 8 is View.GONE, which also removes the progress view from layout.
        ChallengeActivity.getProgressView(activity).setVisibility(8);
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it lets the window receive
        // touches again.
        activity.getWindow().clearFlags(16);
        ChallengeActivity.getSecondaryButton(activity).setEnabled(true);
        int endStep = lastStep;
        int endSum = MathUtils.sum(endStep & 14, endStep | 14, 0, 1);
        phase = endSum % 128;
    }
}
