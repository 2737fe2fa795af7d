/*
 * Runs the whole OTP registration across three screens and the eco API. The form sends a name and
 * a mobile number and starts SendOTP. A wrong four-digit code raises an Invalid OTP toast and
 * starts nothing. An SMS built here as a raw PDU is handed to IncomingSms to fill the boxes.
 * CreatePassword rejects a mismatched confirmation, then accepts a match and deep-links to login.
 * A final login with the new password proves the account exists. Each captured intent is passed to
 * the next screen, so the steps must run in this order.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.view.service.IncomingSms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Registration by OTP: name and mobile ask for an OTP, a wrong OTP is refused, the OTP from the
 * SMS fills the boxes and is accepted, a password completes the account, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class RegistrationActivityTest {
    private final Backend backend = GenATesting.backend();

    /** An SMS-DELIVER PDU (GSM 7-bit) carrying the text, as the radio hands it to the receiver. */
    static byte[] smsPdu(String from, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0x00);                        // no SMSC
        pdu.write(0x04);                        // SMS-DELIVER
        // The address length counts digits, not bytes, so it is taken before any padding.
        pdu.write(from.length());
        pdu.write(0x81);                        // unknown type, ISDN numbering
        // Digits are packed two to a byte in swapped nibble order, and an odd count is padded with
        // F: 12345 becomes 12345F and is written as 0x21 0x43 0xF5.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00);                        // protocol
        pdu.write(0x00);                        // GSM 7-bit
        for (int b : new int[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}) pdu.write(b);
        // The user data length counts characters, not the packed bytes that follow.
        pdu.write(text.length());
        // Packs the low seven bits of each character end to end; acc holds the bits not yet
        // written and bits counts them. For example, "12" (0x31, 0x32) becomes 0x31 then 0x19.
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xff);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Flushes the last partial byte, whose unused high bits stay zero.
        if (bits > 0) pdu.write(acc & 0xff);
        return pdu.toByteArray();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aWrongOtpIsRefusedAndTheSmsCodeCreatesTheAccount() throws Exception {
        RegistrationActivity form = GenATesting.start(RegistrationActivity.class, new Intent());
        type(form, R.id.etname, "Rina Das");
        type(form, R.id.etmail, "01755000111");
        form.findViewById(R.id.btnotp).performClick();
        Intent otpScreen = GenATesting.nextStarted();
        assertEquals(SendOTP.class.getName(), otpScreen.getComponent().getClassName());
        // An 11-digit number is sent without its leading 0.
        String otp = backend.lastOtp("1755000111");
        assertEquals(4, otp.length());

        SendOTP verify = GenATesting.start(SendOTP.class, otpScreen);
        // Picks a four-digit code that differs from the real one, whatever the real one is.
        String wrong = otp.equals("1111") ? "2222" : "1111";
        for (int i = 0; i < 4; i++) {
            // Each box gets one digit, in the order of the four box ids.
            type(verify, new int[]{R.id.etotp1, R.id.etotp2, R.id.etotp3, R.id.etotp4}[i], wrong.substring(i, i + 1));
        }
        verify.findViewById(R.id.btnsubmit).performClick();
        GenATesting.idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must start no screen, so the queue of started activities is still empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The SMS with the code fills the four boxes.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The pdus extra holds one byte array per PDU, as in an SMS_RECEIVED broadcast; the
        // message text begins with the code.
        sms.putExtra("pdus", new Object[]{smsPdu("8801700000000", otp + " is your RabbitHole OTP")});
        // The receiver is called directly, with the open SendOTP screen as its context, instead of
        // through a broadcast.
        new IncomingSms().onReceive(verify, sms);
        // Only the fourth box is checked, and it must hold the code's last digit.
        assertEquals(otp.substring(3), ((TextView) verify.findViewById(R.id.etotp4)).getText().toString());
        verify.findViewById(R.id.btnsubmit).performClick();
        Intent passwordScreen = GenATesting.nextStarted();
        assertEquals(CreatePassword.class.getName(), passwordScreen.getComponent().getClassName());

        CreatePassword password = GenATesting.start(CreatePassword.class, passwordScreen);
        type(password, R.id.etpassword, "river123");
        type(password, R.id.etconfirmpassword, "river124");
        password.findViewById(R.id.btnsetpassword).performClick();
        // A mismatched confirmation must leave an error on the confirmation field.
        assertNotEquals(null, ((EditText) password.findViewById(R.id.etconfirmpassword)).getError());
        type(password, R.id.etconfirmpassword, "river123");
        password.findViewById(R.id.btnsetpassword).performClick();
        GenATesting.assertProgramScreen(GenATesting.nextStarted(), R.id.loginFragment);
        assertTrue(password.isFinishing());

        // Logs in with the number the server recorded, without the leading 0, to show the new
        // password was stored.
        RestServiceModel login = GenATesting.login("1755000111", "river123");
        assertEquals(0, login.getErrCode());
        assertTrue(!login.getToken().isEmpty());
    }
}
