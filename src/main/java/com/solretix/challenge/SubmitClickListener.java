/*
 * Handles the submit press on the native challenge screen. It logs the press, fills a
 * ChallengeRequest from the activity's current UI state and gives it to a new ValidationTask that
 * the activity runs. The ACS UI type picks how the answer is read: "01" from text input, "02" from
 * a single selected option, "03" from the selected-options string, and "04" only sets oobContinue.
 * Empty answers become an empty entry only where the activity allows empty input. A submit button
 * found disabled makes the press end early, with the button re-enabled. The static flowCounter and
 * flowToggle are stepped along the way.
 */
package com.solretix.challenge;

import android.view.View;

import java.util.AbstractList;

import flowmath.FlowMath;

public final class SubmitClickListener implements CcaClickListener {
    public static int flowCounter;
    public static int flowToggle = 1;
    /**
     * The activity whose fields and views supply the answer, and which receives and runs the task.
     */
    public final ChallengeActivity activity;

    public SubmitClickListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Logged before any state is read, so a press is recorded even when no request is sent.
        BaseLogger.getLogger().logEvent("Native Challenge Screen", "Submit authentication pressed", null);
        ChallengeRequest challengeRequest = new ChallengeRequest();
        ChallengeActivity challengeActivity = this.activity;
        // A null UI type throws at hashCode. Any string other than "01" to "04" maps to -1, which
        // reaches submission with no data entry and no oobContinue.
        String uiType = ChallengeActivity.getAcsUiType(challengeActivity);
        int hashCode = uiType.hashCode();
        int i = 0;
        int uiTypeIndex;
        // This is the usual string-switch shape: 1537 to 1540 are the String hash codes of "01" to
        // "04" (for example, '0' * 31 + '1' = 48 * 31 + 49 = 1537). Each case's equals check
        // rejects other strings that share that hash.
        switch (hashCode) {
            case 1537: {
                if ((uiType.equals("01") ? 24 : 17) != 24) {
                    uiTypeIndex = -1;
                    break;
                }
                int counter = flowCounter;
                int i2 = counter & ~0x75 | ~counter & 0x75;
                int i3 = (counter & 0x75) << 1;
                // The xor part plus the doubled and part is counter + 117. That result is
                // overwritten two lines later.
                int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
                flowToggle = i4 % 128;
                int i5 = i4 % 2;
                // flowToggle ends as (counter + 125) mod 128.
                int i6 = counter + 125;
                flowToggle = i6 % 128;
                int i7 = i6 % 2;
                uiTypeIndex = 0;
                break;
            }
            case 1538:
                if ((uiType.equals("02") ? 91 : 8) != 8) {
                    int counter = flowCounter;
                    int i2 = counter & 5;
                    int i3 = (counter ^ 5 | i2) << 1;
                    int i4 = -(~i2 & (counter | 5));
                    int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                    flowToggle = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = counter + 34;
                    // ~i7 + 2 * i7 equals i7 - 1, so flowToggle becomes (counter + 33) mod 128.
                    int i8 = ~i7 + ((i7 & ~0) << 1);
                    flowToggle = i8 % 128;
                    int i9 = i8 % 2;
                    uiTypeIndex = 1;
                    break;
                }
                uiTypeIndex = -1;
                break;
            case 1539:
                if ((uiType.equals("03") ? 12 : 30) != 30) {
                    int toggle = flowToggle;
                    int i2 = toggle & ~0x17 | ~toggle & 0x17;
                    int i3 = (toggle & 0x17) << 1;
                    // Again a carry-style sum, giving toggle + 23. Its remainder then feeds the
                    // next step, which adds 75 the same way.
                    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                    int i5 = i4 % 128;
                    flowCounter = i5;
                    int i6 = i4 % 2;
                    int i7 = i5 & 0x4b;
                    int i8 = i5 ^ 0x4b | i7;
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    flowToggle = i9 % 128;
                    int i10 = i9 % 2;
                    uiTypeIndex = 2;
                    break;
                }
                uiTypeIndex = -1;
                break;
            case 1540: {
                if ((uiType.equals("04") ? 2 : 39) != 2) {
                    uiTypeIndex = -1;
                    break;
                }
                int toggle = flowToggle;
                int i2 = toggle & 9;
                int i3 = (toggle & ~9 | ~toggle & 9) + (i2 << 1);
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                int i5 = i2 + (toggle ^ 9 | i2);
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                uiTypeIndex = 3;
                break;
            }
            default:
                uiTypeIndex = -1;
                break;
        }
        // Branches that have filled challengeDataEntry leave with break request and go straight to
        // the button and whitelisting checks.
        request: {
            if (uiTypeIndex != 0) {
                int i2;
                if (uiTypeIndex != 1) {
                    if (uiTypeIndex == 2) {
                        // Multi-select: a non-empty selected-options string is sent as chars. An
                        // empty one becomes an empty entry only if empty input is allowed;
                        // otherwise the entry stays unset.
                        if ((!ChallengeActivity.getSelectedOptions(challengeActivity).isEmpty() ? 15 : 40) != 40) {
                            int mixed = FlowMath.mix(flowCounter, 92, 0, 1);
                            flowToggle = mixed % 128;
                            if ((mixed % 2 == 0 ? 0 : 1) != 1) {
                                challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars(ChallengeActivity.getSelectedOptions(challengeActivity));
                                throw null;
                            }
                            challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars(ChallengeActivity.getSelectedOptions(challengeActivity));
                            int i3 = flowCounter + 63;
                            flowToggle = i3 % 128;
                            int i4 = i3 % 2;
                        } else if (ChallengeActivity.isEmptyInputAllowed(challengeActivity)) {
                            int toggle = flowToggle;
                            int i3 = toggle & 0x1d;
                            int i4 = -(-(toggle ^ 0x1d | i3));
                            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                            flowCounter = i5 % 128;
                            if ((i5 % 2 != 0 ? 1 : 0) != 0) {
                                challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars("");
                                throw null;
                            }
                            challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars("");
                            int toggle1 = flowToggle;
                            int i6 = toggle1 & 0x65;
                            int i7 = toggle1 ^ 0x65 | i6;
                            int i8 = (i6 & i7) + (i7 | i6);
                            flowCounter = i8 % 128;
                            int i9 = i8 % 2;
                        }
                    } else if (uiTypeIndex == 3) {
                        // Out-of-band type: no data entry is set, only the continue flag.
                        challengeRequest.oobContinue = true;
                        int counter = flowCounter;
                        int i3 = counter & 0x39;
                        int i4 = (counter ^ 0x39 | i3) << 1;
                        int i5 = -((counter | 0x39) & ~i3);
                        i2 = (i4 ^ i5) + ((i5 & i4) << 1);
                        flowToggle = i2 % 128;
                        int i6 = i2 % 2;
                    }
                } else {
                    singleSelect: {
                        // Single select: the state holds the chosen index, with -1 meaning nothing
                        // chosen. A missing state or -1 exits this block to the empty-input
                        // handling below.
                        if ((ChallengeActivity.getSingleSelectState(challengeActivity) != null ? 1 : 0) == 1) {
                            int counter = flowCounter;
                            int i3 = counter ^ 0x59;
                            int i4 = (counter & 0x59 | i3) << 1;
                            int i5 = -i3;
                            int i6 = (i4 & i5) + (i4 | i5);
                            flowToggle = i6 % 128;
                            if ((i6 % 2 == 0 ? 37 : 42) != 42) {
                                int selectedIndex = ChallengeActivity.getSingleSelectState(challengeActivity).selectedIndex;
                                int i7 = 46 / 0;
                                if ((selectedIndex != -1 ? 1 : 0) == 0) {
                                    break singleSelect;
                                }
                            } else if ((ChallengeActivity.getSingleSelectState(challengeActivity).selectedIndex != -1 ? 0 : 1) != 0) {
                                break singleSelect;
                            }
                            int counter1 = flowCounter;
                            int i7 = (counter1 & 0xf) + (counter1 | 0xf);
                            flowToggle = i7 % 128;
                            int i8 = i7 % 2;
                            // The option views are refreshed with true before the chosen value is
                            // read. The lines after this step ChallengeActivity's own static
                            // counters.
                            ChallengeActivity.updateOptions(challengeActivity, ChallengeActivity.getOptionViews(challengeActivity), true);
                            int i9 = ChallengeActivity.flowToggle;
                            int i10 = i9 & 0x61;
                            int i11 = ((i9 ^ 0x61 | i10) << 1) - ((i9 | 0x61) & ~i10);
                            int i12 = i11 % 128;
                            ChallengeActivity.flowCounter = i12;
                            int i13 = i11 % 2 != 0 ? 0 : 1;
                            AbstractList options = challengeActivity.selectOptions;
                            if (i13 != 1) {
                                throw null;
                            }
                            int i14 = (i12 & 0x5c) + (i12 | 0x5c) - 1;
                            ChallengeActivity.flowToggle = i14 % 128;
                            if ((i14 % 2 == 0 ? 1 : 0) == 1) {
                                throw null;
                            }
                            // The chosen index looks up a StringPair in selectOptions, and its
                            // first string becomes the activity's selectedValue. An index outside
                            // the list would throw from get.
                            String first = ((StringPair) options.get(ChallengeActivity.getSingleSelectState(challengeActivity).selectedIndex)).first;
                            int i15 = ChallengeActivity.flowToggle;
                            int i16 = i15 & 0x5f;
                            int i17 = -(-(i15 ^ 0x5f | i16));
                            int i18 = ((i16 | i17) << 1) - (i17 ^ i16);
                            int i19 = i18 % 128;
                            ChallengeActivity.flowCounter = i19;
                            int i20 = i18 % 2;
                            challengeActivity.selectedValue = first;
                            int i21 = i19 & 9;
                            int i22 = (~i21 & (i19 | 9)) - ~(i21 << 1) - 1;
                            ChallengeActivity.flowToggle = i22 % 128;
                            int i23 = i22 % 2;
                            // Only a non-empty selected value is sent. An empty one leaves the
                            // entry unset, but the block still exits through break request.
                            if ((!ChallengeActivity.getSelectedValue(challengeActivity).isEmpty() ? 74 : 65) != 65) {
                                int counter2 = flowCounter;
                                int i24 = counter2 & 0x39;
                                int i25 = ((counter2 | 0x39) & ~i24) - ~(i24 << 1) - 1;
                                flowToggle = i25 % 128;
                                int i26 = i25 % 2;
                                challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars(ChallengeActivity.getSelectedValue(challengeActivity));
                                int i27 = flowCounter + 99;
                                flowToggle = i27 % 128;
                                int i28 = i27 % 2;
                            }
                            break request;
                        }
                    }
                    // No usable selection: an empty entry is sent if allowed. Otherwise the submit
                    // button is disabled, and the isEnabled check below turns that into
                    // re-enabling it and returning without a task.
                    if (ChallengeActivity.isEmptyInputAllowed(challengeActivity)) {
                        int i3 = flowCounter + 97;
                        flowToggle = i3 % 128;
                        if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                            challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars("");
                            int i4 = 36 / 0;
                        } else {
                            challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars("");
                        }
                        int toggle = flowToggle;
                        int i4 = toggle | 0x71;
                        int i5 = i4 << 1;
                        int i6 = -(~(toggle & 0x71) & i4);
                        int i7 = (i5 & i6) + (i6 | i5);
                        flowCounter = i7 % 128;
                        int i8 = i7 % 2;
                    } else {
                        ChallengeActivity.getSubmitButton(challengeActivity).setEnabled(false);
                        int toggle = flowToggle;
                        int i3 = toggle & 0xb;
                        int i4 = toggle | 0xb;
                        i2 = ((i3 | i4) << 1) - (i4 ^ i3);
                        flowCounter = i2 % 128;
                        int i5 = i2 % 2;
                    }
                }
            } else {
                // Text input: non-null, non-empty text is converted through toString to chars and
                // sent.
                if ((ChallengeActivity.getChallengeInput(challengeActivity).getInputText() != null ? 75 : 10) != 10) {
                    int counter = flowCounter;
                    int i2 = counter & 0x69;
                    int i3 = ((counter | 0x69) & ~i2) + (i2 << 1);
                    flowToggle = i3 % 128;
                    if ((i3 % 2 == 0 ? 45 : 49) != 49) {
                        ChallengeActivity.getChallengeInput(challengeActivity).getInputText().length();
                        throw null;
                    }
                    if ((ChallengeActivity.getChallengeInput(challengeActivity).getInputText().length() > 0 ? 40 : 91) == 40) {
                        int counter1 = flowCounter;
                        int i4 = counter1 & 0x3f;
                        int i5 = (counter1 ^ 0x3f | i4) << 1;
                        int i6 = -((counter1 | 0x3f) & ~i4);
                        int i7 = (i5 & i6) + (i6 | i5);
                        flowToggle = i7 % 128;
                        int i8 = i7 % 2;
                        challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars(ChallengeActivity.getChallengeInput(challengeActivity).getInputText().toString());
                        int toggle = flowToggle;
                        int i9 = ((toggle | 5) << 1) - (~toggle & 5 | toggle & ~5);
                        flowCounter = i9 % 128;
                        int i10 = i9 % 2;
                        break request;
                    }
                }
                // Reached when the text is null or empty. The empty entry is added only when
                // allowed; otherwise the request goes out with no data entry.
                if (ChallengeActivity.isEmptyInputAllowed(challengeActivity)) {
                    int toggle = flowToggle;
                    // and plus or equals the sum, so flowCounter is (toggle + 35) mod 128; for
                    // example, toggle 3 gives 38.
                    int i2 = (toggle & 0x23) + (toggle | 0x23);
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    challengeRequest.challengeDataEntry = CharArrayUtils.stringToChars("");
                    int counter = flowCounter;
                    int i4 = counter & ~9 | ~counter & 9;
                    int i5 = (counter & 9) << 1;
                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                    flowToggle = i6 % 128;
                    int i7 = i6 % 2;
                }
            }
        }
        // A disabled button at this point, whether from the single-select branch or from its state
        // on entry, is re-enabled and the press ends with no task built.
        boolean enabled = ChallengeActivity.getSubmitButton(challengeActivity).isEnabled();
        int i2 = 19;
        if (!enabled) {
            ChallengeActivity.getSubmitButton(challengeActivity).setEnabled(true);
            int toggle = flowToggle;
            int i3 = toggle ^ 0x13;
            int i4 = -(-((toggle & 0x13) << 1));
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            flowCounter = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : i) != 1) {
                throw null;
            }
            return;
        }
        int toggle = flowToggle;
        int i3 = 67;
        // (toggle & 0x43) + (toggle | 0x43) is toggle + 67.
        int i4 = (toggle & 0x43) + (toggle | 0x43);
        flowCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 1) {
            String infoText = ChallengeActivity.getChallengeData(challengeActivity).whitelistingInfoText;
            throw null;
        }
        whitelisting: {
            // A whitelisting entry is set only when the challenge data has non-empty whitelisting
            // info text. It is SELECTED when a whitelist state exists with a non-zero checked
            // value, and NOT_SELECTED otherwise.
            if ((ChallengeActivity.getChallengeData(challengeActivity).whitelistingInfoText != null ? 22 : 89) != 89) {
                int counter = flowCounter;
                // and plus or gives the sum: counter 3 gives 1 + 107 = 108, which is 3 + 105.
                int i5 = (counter & 0x69) + (counter | 0x69);
                flowToggle = i5 % 128;
                int i6 = i5 % 2;
                if ((!ChallengeActivity.getChallengeData(challengeActivity).whitelistingInfoText.isEmpty() ? 50 : i2) == 50) {
                    int toggle1 = flowToggle;
                    int mixed = FlowMath.mix(toggle1 & 2, toggle1 | 2, 0, 1);
                    flowCounter = mixed % 128;
                    int i7 = mixed % 2;
                    if ((ChallengeActivity.getWhitelistState(challengeActivity) != null ? 0 : 1) == 0) {
                        int counter1 = flowCounter;
                        int i8 = (counter1 ^ 0x6f) + ((counter1 & 0x6f) << 1);
                        flowToggle = i8 % 128;
                        int i9 = i8 % 2;
                        if ((ChallengeActivity.getWhitelistState(challengeActivity).checked != 0 ? 29 : 94) == 29) {
                            int toggle2 = flowToggle;
                            int i10 = ((toggle2 | 0x5f) << 1) - (toggle2 ^ 0x5f);
                            flowCounter = i10 % 128;
                            if ((i10 % 2 == 0 ? 30 : i3) != 30) {
                                challengeRequest.whitelistingDataEntry = StatusCode.SELECTED;
                                int i11 = 6 / 0;
                                break whitelisting;
                            }
                            challengeRequest.whitelistingDataEntry = StatusCode.SELECTED;
                            break whitelisting;
                        }
                    }
                    // Reached when the whitelist state is missing or unchecked; the break on the
                    // SELECTED path skips this.
                    challengeRequest.whitelistingDataEntry = StatusCode.NOT_SELECTED;
                    int toggle2 = flowToggle;
                    int i8 = toggle2 & 0x27;
                    int i9 = (toggle2 | 0x27) & ~i8;
                    int i10 = -(-(i8 << 1));
                    int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
                    flowCounter = i11 % 128;
                    int i12 = i11 % 2;
                }
            }
        }
        // The task is stored on the activity, then read back from it and run, so the running task
        // is the one the activity holds.
        ChallengeActivity.setSubmitTask(challengeActivity, new ValidationTask(ChallengeActivity.getChallengeData(challengeActivity), challengeRequest));
        ChallengeActivity.runSubmitTask(challengeActivity, ChallengeActivity.getSubmitTask(challengeActivity));
        int counter = flowCounter;
        // The two parts sum to a step of 0x25 (37) on the counter, written into flowToggle as a
        // remainder.
        int i5 = (counter ^ 0x25 | counter & 0x25) << 1;
        int i6 = -(~counter & 0x25 | counter & ~0x25);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        flowToggle = i7 % 128;
        int i8 = i7 % 2;
    }
}
