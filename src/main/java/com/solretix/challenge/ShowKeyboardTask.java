/*
 * Runnable posted by FocusKeyboardListener. When run, it gets the InputMethodManager through the
 * owning ChallengeFormView's context reference and asks it to show the soft keyboard for that
 * view's input field. Besides its own two counters, it also rewrites ChallengeFormView's static
 * viewState and viewSeed.
 */
package com.solretix.challenge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

public final class ShowKeyboardTask implements Runnable {
    // Counters feeding the opaque branch arithmetic below.
    public static int taskState;
    public static int taskSeed = 1;

    public final FocusKeyboardListener target;

    public ShowKeyboardTask(FocusKeyboardListener listener) {
        target = listener;
    }

    // Shows the soft keyboard for the challenge input field.
    @Override
    public final void run() {
        int s = taskState;
        int nxt = ((s | 0x6e) << 1) - (s ^ 0x6e);
        // ((nxt | -1) << 1) is -2 and -~nxt is nxt + 1, so i is nxt - 1, that is s + 109.
        int i = ((nxt | 0xffffffff) << 1) - ~nxt;
        taskSeed = i % 128;
        int i2 = i % 2;
        FocusKeyboardListener listener = this.target;
        ChallengeFormView formView = listener.owner;
        int i3 = ChallengeFormView.viewSeed;
        // Doubling i3 | 0x6a and subtracting i3 ^ 0x6a and 1 gives i3 + 105, which is stored in
        // ChallengeFormView.viewState.
        int i4 = ((i3 | 0x6a) << 1) - (i3 ^ 0x6a) - 1;
        int i5 = i4 % 128;
        ChallengeFormView.viewState = i5;
        int i6 = i4 % 2;
        Reference reference = formView.contextReference;
        int i7 = (i5 & 0x3a) + (i5 | 0x3a);
        int i8 = (i7 & ~0) + (i7 | 0xffffffff);
        ChallengeFormView.viewSeed = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        // "input_method" is the Context.INPUT_METHOD_SERVICE name, and the lookup may return null,
        // which the next check handles.
        InputMethodManager systemService = (InputMethodManager) ((Context) reference.get())
                .getSystemService("input_method");
        if (systemService != null) {
            int seed = taskSeed;
            int i9 = ((seed | 0x49) << 1) - ~-(~seed & 0x49 | seed & ~0x49) - 1;
            taskState = i9 % 128;
            if (i9 % 2 != 0) {}
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            systemService.showSoftInput(ChallengeFormView.getInputField(listener.owner), 1);
        }
        int seed2 = taskSeed;
        int i10 = (seed2 ^ 0x6f) + ((seed2 & 0x6f) << 1);
        taskState = i10 % 128;
        int i11 = i10 % 2;
    }
}
