/*
 * Runs the forgot-password flow across three screens: ForgotpasswordScreen, then SendOTP, then
 * CreatePassword. Each screen is started from the intent the previous one produced. An unknown
 * number gets a toast. A known one receives an OTP from the backend and goes on to a new password.
 * The test then confirms through real logins that only the new password works.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixrorel.rabbithole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Forgot password: an unknown number is refused; a known one gets an OTP, and after it the new
 * password replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class ForgotpasswordScreenTest {
    /**
     * Each test gets the backend that GenATesting sets up.
     */
    private final Backend backend = GenATesting.backend();

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anOtpResetsThePassword() throws Exception {
        // The account starts with the old password, so the later logins can tell the old and new
        // passwords apart.
        GenATesting.register(backend, "1866000222", "oldpass11");

        ForgotpasswordScreen forgot = GenATesting.start(ForgotpasswordScreen.class, new Intent());
        // The number is typed with a leading zero, and the toast names it without that zero.
        type(forgot, R.id.etmailphone, "01866000999");
        forgot.findViewById(R.id.btnsentotp).performClick();
        GenATesting.idleUntil(() -> "No account for 1866000999".equals(ShadowToast.getTextOfLatestToast()));

        type(forgot, R.id.etmailphone, "01866000222");
        forgot.findViewById(R.id.btnsentotp).performClick();
        // A known number moves to SendOTP. The reg_fb preference set to "fp" marks this as the
        // forgot-password path.
        Intent otpScreen = GenATesting.nextStarted();
        assertEquals(SendOTP.class.getName(), otpScreen.getComponent().getClassName());
        assertEquals("An OTP was sent to 1866000222", ShadowToast.getTextOfLatestToast());
        assertEquals("fp", GenATesting.prefs().getString("reg_fb", ""));

        SendOTP verify = GenATesting.start(SendOTP.class, otpScreen);
        // The code is read back from the backend's record of the last OTP sent to this number.
        String otp = backend.lastOtp("1866000222");
        int[] boxes = {R.id.etotp1, R.id.etotp2, R.id.etotp3, R.id.etotp4};
        // The screen has four boxes with one digit each, so the code is expected to be four digits
        // long.
        for (int i = 0; i < 4; i++) type(verify, boxes[i], otp.substring(i, i + 1));
        verify.findViewById(R.id.btnsubmit).performClick();
        Intent passwordScreen = GenATesting.nextStarted();
        assertEquals(CreatePassword.class.getName(), passwordScreen.getComponent().getClassName());

        CreatePassword password = GenATesting.start(CreatePassword.class, passwordScreen);
        type(password, R.id.etpassword, "newpass22");
        type(password, R.id.etconfirmpassword, "newpass22");
        password.findViewById(R.id.btnsetpassword).performClick();
        // A successful reset ends on the program's login screen.
        GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.loginFragment);
        // The device keeps no copy of the new password in plain text.
        assertFalse(GenATesting.prefs().getAll().containsValue("newpass22"));

        // The old password is now refused, and only the new one logs in.
        assertNull(GenATesting.login("1866000222", "oldpass11"));
        assertNotNull(GenATesting.login("1866000222", "newpass22"));
    }
}
