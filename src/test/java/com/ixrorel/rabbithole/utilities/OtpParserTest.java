/*
 * Checks that OtpParser takes the first six consecutive digits of a message as the code. A shorter
 * run of digits, or a null message, gives null.
 */
package com.ixrorel.rabbithole.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The SMS auto-fill of the login screen takes its code from OtpParser. */
public class OtpParserTest {
    @Test
    public void takesTheFirstSixDigitsOfTheMessage() {
        assertEquals("482913", OtpParser.INSTANCE.parseOtpCode("Your RabbitHole code is 482913. Do not share it."));
        // A seven-digit run still yields only its first six digits.
        assertEquals("123456", OtpParser.INSTANCE.parseOtpCode("1234567"));
    }

    @Test
    public void noCodeInAShortOrMissingMessage() {
        // Five digits are too few, so no code is found.
        assertNull(OtpParser.INSTANCE.parseOtpCode("code 12345"));
        assertNull(OtpParser.INSTANCE.parseOtpCode(null));
    }
}
