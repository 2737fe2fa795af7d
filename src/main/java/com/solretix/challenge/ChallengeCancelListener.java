/*
 * Click handler for the HTML challenge screen's cancel control: it logs the press, updates the
 * screen's static guard counters, then asks the screen given at construction to cancel the
 * challenge.
 */
package com.solretix.challenge;

import android.view.View;

public final class ChallengeCancelListener implements CcaClickListener {
    public final HtmlChallengeScreen challengeScreen;

    public ChallengeCancelListener(HtmlChallengeScreen htmlChallengeScreen) {
        this.challengeScreen = htmlChallengeScreen;
    }

    @Override
    public final void onClick(View view) {
        // Logging comes before cancelChallenge, so the entry is written even if cancelling fails.
        BaseLogger.getInstance().log("HTML Challenge Screen", "Cancel pressed", null);
        int i = HtmlChallengeScreen.guardIndex;
        int i2 = i + 77;
        HtmlChallengeScreen.guardState = i2 % 128;
        int i3 = i2 % 2;
        this.challengeScreen.cancelChallenge();
        int i4 = HtmlChallengeScreen.guardState + 79;
        HtmlChallengeScreen.guardIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 31 / 0;
        }
    }
}
