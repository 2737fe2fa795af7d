package com.ixrorel.rabbithole.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older version's phone verification: the phone login (Account Kit's stand-in) confirms a
 * number, which becomes the account's verified phone; then the program's main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookketNumberVerificationTest {
    @Test
    public void aConfirmedNumberBecomesTheVerifiedPhone() throws Exception {
        GenBSession session = new GenBSession(RuntimeEnvironment.getApplication(), "sam@example.com", "Sam", "male");
        ActivityController<FacebookketNumberVerification> controller = Robolectric.buildActivity(FacebookketNumberVerification.class);
        controller.get().setTheme(R.style.Theme_Rabbithole);
        FacebookketNumberVerification activity = controller.setup().get();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountKitActivity.class.getName(), login.getComponent().getClassName());

        // A login that confirms no number (cancelled): nothing changes and nothing opens.
        answerLogin(activity, login);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("no", session.get("get/userverify").getString("verify"));

        AccountKitActivity.confirmedPhoneNumber = "+8801711000444";
        answerLogin(activity, login);
        GenBSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("yes", session.get("get/userverify").getString("verify"));
        assertEquals("01711000444", session.serverUser().getString("mobile"));
    }

    /** Runs the phone login screen on the request and hands its answer back. */
    private static void answerLogin(FacebookketNumberVerification activity, Intent request) {
        AccountKitActivity login = Robolectric.buildActivity(AccountKitActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        GenBSession.await(() -> true);
    }
}
