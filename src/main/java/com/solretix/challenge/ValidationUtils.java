/*
 * Static string checks for form input: length tests, a UUID-length test and a hex colour pattern.
 * Each method first advances the shared validationState and validationSeed counters by a fixed
 * amount and uses their parity to choose between paired branches, so calls change static state
 * even though they only read their inputs. Every method dereferences its string argument, so a
 * null string is not accepted.
 */
package com.solretix.challenge;

import java.io.Serializable;
import java.util.regex.Pattern;

public abstract class ValidationUtils implements Serializable {

    // Counters feeding the opaque branch arithmetic below.
    public static int validationState;

    public static int validationSeed = 1;

    // True when the string has the 36-character length of a UUID.
    public static boolean hasUuidLength(String str) {
        // validationState + 6 - 1 stores validationState + 5 into validationSeed.
        int i = validationState + 6 - 1;
        validationSeed = i % 128;
        int i2 = i % 2;
        // Only the length is tested, not hyphen positions or hex digits, so a 36-character string
        // of letters passes just as a UUID does.
        if (str.length() == 36) {
            int i3 = validationSeed;
            int i4 = ((i3 ^ 0x25 | i3 & 0x25) << 1) - (~i3 & 0x25 | i3 & ~0x25);
            int i5 = i4 % 128;
            validationState = i5;
            int i6 = i4 % 2;
            int i7 = i5 & 0x45;
            int i8 = (i5 ^ 0x45 | i7) << 1;
            int i9 = -((i5 | 0x45) & ~i7);
            // i8 + i9 is (i5 | 0x45)*2 - (i5 ^ 0x45), which equals i5 + 69.
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            validationSeed = i10 % 128;
            if (i10 % 2 != 0) {
                return true;
            }
            int i11 = 89 / 0;
            return true;
        }
        int i12 = validationSeed;
        int i13 = ((i12 | 0x1c) << 1) - (i12 ^ 0x1c);
        // ~i13 + 2*i13 is i13 - 1, so validationState becomes validationSeed + 27.
        int i14 = ~i13 + ((i13 & ~0) << 1);
        validationState = i14 % 128;
        if (i14 % 2 != 0) {
            throw null;
        }
        return false;
    }

    // True when the string is non-empty and exactly the given length.
    public static boolean isExactLength(int length, String str) {
        int i = validationSeed + 100 - 1;
        validationState = i % 128;
        l1: {
            if (i % 2 == 0) {
                // The empty string is rejected before the length test, so a length argument of 0
                // can never produce true.
                if (str.equals("")) {
                    break l1;
                }
            } else {
                boolean isEmpty = str.equals("");
                int i2 = 5 / 0;
                if (isEmpty) {
                    break l1;
                }
            }
            int i3 = validationState + 69;
            validationSeed = i3 % 128;
            boolean z = i3 % 2 == 0;
            // Example: with length 4, "1234" passes, while "123" falls through to return false.
            int strLength = str.length();
            if (z) {
                int i4 = 11 / 0;
                if (strLength != length) {
                    break l1;
                }
            } else if (strLength != length) {
                break l1;
            }
            // validationSeed + 95 - 1 - 0 - 1 is validationSeed + 93.
            int i5 = validationSeed + 95 - 1 - 0 - 1;
            validationState = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return true;
        }
        int i6 = validationSeed;
        int i7 = (i6 & 0x7e) + (i6 | 0x7e);
        // ((i7 | -1) << 1) - ~i7 is i7 - 1, so validationState becomes validationSeed + 125.
        int i8 = ((i7 | 0xffffffff) << 1) - ~i7;
        validationState = i8 % 128;
        int i9 = i8 % 2;
        return false;
    }

    /**
     * Accepts '#' followed by exactly three or exactly six hex digits of either case, such as
     * "#fff" or "#1A2b3C", while "#ffff", "fff" and "#ggg" fail. The pattern is compiled again on
     * each call.
     */
    public static boolean isValidHexColor(String str) {
        int i = validationState;
        int i2 = i & 0x45;
        int i3 = -(-(i ^ 0x45 | i2));
        // This reduces to (i & 0x45) + (i | 0x45), that is i + 69.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        validationSeed = i4 % 128;
        if (i4 % 2 == 0) {
            Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(str).matches();
            throw null;
        }
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(str).matches();
    }

    // Empty strings pass; otherwise the length is checked against 1.2 times the limit.
    public static boolean isWithinMaxLength(int maxLength, String str) {
        int i = validationSeed;
        // Subtracting ~(2*(i & 0x39)) and then 1 adds twice i & 0x39, so validationState becomes i
        // + 57.
        int i2 = (i ^ 0x39) - ~((i & 0x39) << 1) - 1;
        validationState = i2 % 128;
        if (i2 % 2 != 0) {
            str.equals("");
            throw null;
        }
        boolean isEmpty = str.equals("");
        if (!isEmpty) {
            // The limit is computed in double arithmetic: maxLength 10 gives 12.0, so a
            // 12-character string is within it and a 13-character one returns false.
            if (!(str.length() <= maxLength * 1.2)) {
                int i3 = validationState;
                int i4 = i3 & 0x15;
                int i5 = ((i3 | 0x15) & ~i4) - ~(i4 << 1) - 1;
                validationSeed = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return false;
            }
            int i6 = validationState;
            int i7 = (i6 ^ 0x38) + ((i6 & 0x38) << 1);
            int i8 = (i7 & ~0) + (i7 | 0xffffffff);
            validationSeed = i8 % 128;
            boolean z = i8 % 2 != 0;
            int i9 = ((i6 ^ 0x51 | i6 & 0x51) << 1) - (~i6 & 0x51 | i6 & ~0x51);
            validationSeed = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            return z;
        }
        int i10 = validationState;
        // Empty input returns true without any length test, even when maxLength is 0 or negative.
        int i11 = (i10 ^ 0x5d) + ((i10 & 0x5d) << 1);
        validationSeed = i11 % 128;
        int i12 = i11 % 2;
        return true;
    }

    // True when the string is empty or exactly the given length.
    public static boolean isEmptyOrExactLength(int length, String str) {
        int i = validationSeed;
        int i2 = (i ^ 0x41 | i & 0x41) << 1;
        int i3 = -(~i & 0x41 | i & ~0x41);
        // i2 + i3 is (i | 0x41)*2 - (i ^ 0x41), so validationState becomes validationSeed + 65.
        int i4 = (i2 & i3) + (i3 | i2);
        validationState = i4 % 128;
        int i5 = i4 % 2;
        // Empty input returns true for any length argument; with length 5, "" and "abcde" pass but
        // "abc" fails.
        if (str.equals("")) {
            int i6 = validationState;
            int i7 = i6 & ~0x63 | ~i6 & 0x63;
            int i8 = (i6 & 0x63) << 1;
            // i7 is i6 ^ 0x63 and i8 is twice i6 & 0x63, so i9 is i6 + 99.
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            validationSeed = i9 % 128;
            int i10 = i9 % 2;
            return true;
        }
        int i11 = validationSeed;
        int i12 = i11 & 0x3b;
        int i13 = -(-(i11 ^ 0x3b | i12));
        int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
        validationState = i14 % 128;
        boolean z = i14 % 2 != 0;
        int strLength = str.length();
        l1: {
            if (z) {
                int i15 = 57 / 0;
                if (strLength == length) {
                    break l1;
                }
            } else if (strLength == length) {
                break l1;
            }
            int i16 = validationSeed + 109 - 1;
            // ~i16 + 2*i16 is i16 - 1, giving validationSeed + 107.
            int i17 = ~i16 + ((i16 & ~0) << 1);
            validationState = i17 % 128;
            if (i17 % 2 != 0) {
                throw null;
            }
            return false;
        }
        int i18 = validationSeed;
        int i19 = i18 & 0x33;
        int i20 = -(-(i18 | 0x33));
        int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
        validationState = i21 % 128;
        if (i21 % 2 != 0) {
            throw null;
        }
        return true;
    }

    // Empty strings pass; otherwise the length is checked against the limit scaled by 1.2.
    public static boolean isEmptyOrWithinLength(int maxLength, String str) {
        int i = validationSeed;
        int i2 = i & 0xb;
        // Removing the common bits and adding them back doubled reduces this to i + 11.
        int i3 = ((i ^ 0xb | i2) << 1) - ~-((i | 0xb) & ~i2) - 1;
        validationState = i3 % 128;
        int i4 = i3 % 2;
        if (i4 != 0) {
            str.equals("");
            throw null;
        }
        if (!str.equals("")) {
            if (!str.equals("")) {
                int i5 = validationState;
                int i6 = i5 & 0x75;
                int i7 = i5 ^ 0x75 | i6;
                // i8 is (i5 & 0x75) + (i5 | 0x75), that is i5 + 117, and its parity picks which
                // length bound below is used.
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                validationSeed = i8 % 128;
                boolean withinLength = i8 % 2 == 0
                        ? str.length() <= maxLength / 1.2
                        : str.length() <= maxLength * 1.2;
                if (withinLength) {
                    int i9 = validationState;
                    int i10 = (i9 | 0x33) << 1;
                    int i11 = -(i9 ^ 0x33);
                    int i12 = (i10 & i11) + (i11 | i10);
                    int i13 = i12 % 128;
                    validationSeed = i13;
                    int i14 = i12 % 2;
                    // (a & b) - ~(a | b) - 1 equals a + b, so validationState becomes i13 + 37.
                    int i15 = (i13 & 0x25) - ~(i13 | 0x25) - 1;
                    validationState = i15 % 128;
                    if (i15 % 2 != 0) {
                        throw null;
                    }
                    return true;
                }
                int i16 = validationState;
                int i17 = i16 & 0x37;
                int i18 = (i16 ^ 0x37 | i17) << 1;
                int i19 = -((i16 | 0x37) & ~i17);
                int i20 = (i18 & i19) + (i19 | i18);
                validationSeed = i20 % 128;
                int i21 = i20 % 2;
                return false;
            }
            int i22 = validationSeed;
            int i23 = i22 ^ 0x4d;
            int i24 = (i22 & 0x4d | i23) << 1;
            int i25 = -i23;
            int i26 = ((i24 | i25) << 1) - (i24 ^ i25);
            validationState = i26 % 128;
            int i27 = i26 % 2;
            return false;
        }
        int i28 = validationSeed;
        int i29 = i28 + 3;
        validationState = i29 % 128;
        int i30 = i29 % 2;
        // validationState is written twice here; only this second value, validationSeed + 93,
        // remains.
        int i31 = i28 + 95 - 1 - 0 - 1;
        validationState = i31 % 128;
        int i32 = i31 % 2;
        return true;
    }
}
