/*
 * Builds a push message with GNCUtil, Base64-encodes it as a receiver would get it (Robolectric
 * supplies android.util.Base64), and checks that parse recovers every field.
 */
package com.melnolor.ott.android.gcm;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push message built by GNCUtil reads back the same, as a receiver gets it (Base64). */
@RunWith(RobolectricTestRunner.class)
public class GNCUtilTest {

    @Test
    public void aBuiltMessageParsesBack() throws Exception {
        byte[] bytes = GNCUtil.getMessageInByteArray("H12345678901", "PIP_FULL", 3, 1, 2, 7);
        GNCMessage gm = GNCUtil.parse(Base64.encodeToString(bytes, Base64.DEFAULT));

        assertEquals(3, gm.msgCategory);
        assertEquals(1, gm.msgSubCategory);
        assertEquals(2, gm.action);
        // The payload joins the headend id, the command number padded to three digits (7 becomes
        // 007) and the command, so 12 + 3 + 8 = 23 characters.
        assertEquals("H12345678901007PIP_FULL", gm.payload);
        assertEquals(gm.payload.length(), gm.payloadLength);
        assertEquals("H12345678901", gm.headendID);
        assertEquals(7, gm.commandNumber);
        assertEquals("PIP_FULL", gm.command);
    }
}
