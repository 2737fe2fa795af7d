/*
 * Click handler for an expandable section of a ChallengeFormView. It reads the visibility of the
 * view's expandable content and flips it, pairing the shown state with a minus icon and the hidden
 * state with a plus icon on the label's end side. The shared static counters decide which of two
 * branches applies the hide step.
 */
package com.solretix.challenge;

import android.view.View;

import com.paypal.pyplcheckout.R;

public final class ToggleDrawableClickListener implements CcaClickListener {

    // Counters feeding the opaque branch arithmetic below.
    public static int clickState;

    public static int clickSeed = 1;

    public final ChallengeFormView challengeView;

    public ToggleDrawableClickListener(ChallengeFormView challengeFormView) {
        this.challengeView = challengeFormView;
    }

    // Expands or collapses the section and swaps the plus/minus drawable.
    @Override
    public final void onClick(View view) {
        int i = clickState;
        // The XOR plus the doubled AND adds 0x6f, so clickSeed becomes clickState + 111.
        int i2 = (i & ~0x6f | ~i & 0x6f) + ((i & 0x6f) << 1);
        clickSeed = i2 % 128;
        int i3 = i2 % 2;
        // 0 is View.VISIBLE; any other visibility counts as collapsed, so the content gets
        // expanded.
        if (!(ChallengeFormView.getExpandableContent(this.challengeView).getVisibility() == 0)) {
            ChallengeFormView.getExpandableContent(this.challengeView).setVisibility(0);
            // The drawable goes in the end slot of
            // setCompoundDrawablesRelativeWithIntrinsicBounds, and the zeros clear the other three
            // slots.
            ChallengeFormView.getExpandableLabel(this.challengeView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            int i4 = clickSeed;
            int i5 = i4 & 0x27;
            int i6 = i5 + (i4 ^ 0x27 | i5);
            clickState = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        int i8 = clickState + 107 - 1;
        // m is i8 - 1, that is clickState + 105; with clickState 0, m is 105, which is odd, so the
        // branch that sets View.GONE (8) and the plus icon runs.
        int m = (i8 & ~0) + (i8 | 0xffffffff);
        clickSeed = m % 128;
        boolean z = m % 2 == 0;
        if (!z) {
            ChallengeFormView.getExpandableContent(this.challengeView).setVisibility(8);
            ChallengeFormView.getExpandableLabel(this.challengeView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        } else {
            ChallengeFormView.getExpandableContent(this.challengeView).setVisibility(49);
            ChallengeFormView.getExpandableLabel(this.challengeView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        }
        int i9 = clickSeed;
        int i10 = i9 & 0x49;
        int i11 = ((i9 ^ 0x49 | i10) << 1) - ~-((i9 | 0x49) & ~i10) - 1;
        clickState = i11 % 128;
        int i12 = i11 % 2;
    }
}
