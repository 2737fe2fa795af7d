/*
 * Converts between strings and char arrays, joins a list of char arrays into one string, and
 * overwrites a char array with '0' characters. Every method also rewrites the shared static index
 * and counter fields with bitwise arithmetic on their previous values, but the returned values are
 * computed from the arguments. clearChars relies on isValid to skip null or empty arrays.
 * charsToString and stringToChars treat null and empty input alike.
 */
package com.solretix.challenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class CharArrayUtils {

    // Counters scrambled on every call; they carry no data.
    public static int index;
    public static int counter;

    static {
        counter = 1;
        // Both operands are fixed, so flipped becomes 0x61 (97) and carry 0, making sum 97;
        // counter ends at 97 and, because 97 is odd, the initializer completes.
        int flipped = 0 & ~0x61 | ~0 & 0x61;
        int carry = (0 & 0x61) << 1;
        int sum = (flipped ^ carry) + ((flipped & carry) << 1);
        counter = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    /**
     * Appends every array in the list's iteration order into one builder, so {'a','b'} followed by
     * {'c'} yields "abc" and an empty list yields "". The list is only read.
     */
    public static String joinChars(final ArrayList<char[]> array) {
        final StringBuilder sb = new StringBuilder();
        Iterator<char[]> it = array.iterator();
        int current = counter;
        int step = ((current | 0x49) << 1) - (current ^ 0x49);
        index = step % 128;
        int parity = step % 2;
        while (it.hasNext()) {
            int before = counter;
            int both = before & 0x67;
            int either = (before | 0x67) & ~both;
            int doubled = -(-(both << 1));
            int next = (either & doubled) + (either | doubled);
            index = next % 128;
            if ((next % 2 != 0 ? 58 : 3) == 58) {
                sb.append(it.next());
                throw null;
            }
            sb.append(it.next());
            // The result of CounterMath.Ops.combine feeds only the index update; the appended text
            // does not depend on it.
            int mixed = CounterMath.Ops.combine(counter, 57, -1, -1);
            index = mixed % 128;
            int mixedParity = mixed % 2;
        }
        // The string is built before the closing update, which changes only the static counter
        // field.
        final String jinedValue = sb.toString();
        int last = index;
        int end = (last ^ 0x67) - ~-(-((last & 0x67) << 1)) - 1;
        counter = end % 128;
        int endParity = end % 2;

        return jinedValue;
    }

    /**
     * Returns a new String holding the array's characters when the array is non-null and has at
     * least one element; a null or zero-length array yields null rather than "", so callers must
     * check the result.
     */
    public static String charsToString(final char[] cardData) {
        int current = index;
        int sum = (current & 8) + (current | 8);
        int next = (sum & ~0) + (sum | 0xffffffff);
        counter = next % 128;
        int parity = next % 2;
        int fallbackMarker = 65;
        // The null test comes first so that cardData.length is never read on a null reference.
        if ((cardData != null ? 1 : 0) != 0) {
            int both = current & 0x41;
            int step = ((current ^ 0x41 | both) << 1) - ((current | 0x41) & ~both);
            counter = step % 128;
            int stepParity = step % 2;
            if ((cardData.length == 0 ? 1 : 0) != 1) {
                String string = new String(cardData);
                int after = counter;
                int common = after & 0x7d;
                int merged = after ^ 0x7d | common;
                int result = (common ^ merged) + ((merged & common) << 1);
                index = result % 128;
                if ((result % 2 != 0 ? 86 : 93) == 86) {
                    throw null;
                }
                return string;
            }
        }
        int tail = counter + 3;
        index = tail % 128;
        if ((tail % 2 != 0 ? 92 : fallbackMarker) != 92) {
            return null;
        }
        int zero = 1 / 0;
        return null;
    }

    /**
     * Writes the character '0' into each element in place, so {'4','2'} becomes {'0','0'}; the
     * caller's own array is changed.
     */
    public static void clearChars(char[] charsData) {
        int current = index;
        int sum = (current ^ 0x42) + ((current & 0x42) << 1);
        int next = ~sum + ((sum & ~0) << 1);
        counter = next % 128;
        int parity = next % 2;
        // isValid returns true for null or empty input, so the fill runs only on a non-null,
        // non-empty array and Arrays.fill is never handed null.
        if (!isValid(charsData)) {
            Arrays.fill(charsData, '0');
            int after = counter;
            int both = after & 0x53;
            int either = (after | 0x53) & ~both;
            int doubled = both << 1;
            int result = ((either | doubled) << 1) - (either ^ doubled);
            index = result % 128;
            int resultParity = result % 2;
            return;
        }
        // Path for null or empty input: the array is left untouched and only index changes.
        int after = counter;
        int both = after & 0x19;
        int merged = after ^ 0x19 | both;
        int result = (both ^ merged) + ((both & merged) << 1);
        index = result % 128;
        int resultParity = result % 2;
        int tail = after + 36 - 1;
        index = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Returns the string's characters as a new array for a non-empty string; null and "" both
     * yield a fresh zero-length array rather than null.
     */
    public static char[] stringToChars(final String str) {
        int current = counter;
        int sum = current + 55;
        index = sum % 128;
        int parity = sum % 2;
        if ((str != null ? 1 : 0) == 1) {
            int step = (current ^ 0xf) + ((current & 0xf) << 1);
            index = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                str.isEmpty();
                throw null;
            }
            if (!str.isEmpty()) {
                char[] strChars = str.toCharArray();
                int mixed = CounterMath.Ops.blend(index, 13, 1, 1);
                counter = mixed % 128;
                if ((mixed % 2 == 0 ? 4 : 85) != 85) {
                    int zero = 85 / 0;
                }
                return strChars;
            }
        }
        // Each call on this path allocates its own empty array instead of sharing one instance.
        char[] strChars = new char[0];
        int after = counter;
        int both = after & 0x47;
        int either = (after | 0x47) & ~both;
        int doubled = -(-(both << 1));
        int result = (either & doubled) + (either | doubled);
        index = result % 128;
        int resultParity = result % 2;
        return strChars;
    }

    // Returns true when the array is null or empty.
    public static boolean isValid(char[] data) {
        // A true result marks input with no characters to act on, which is why clearChars negates
        // it.
        int current = counter;
        int doubled = (current ^ 0x6b | current & 0x6b) << 1;
        int negated = -(~current & 0x6b | current & ~0x6b);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int low = sum % 128;
        index = low;
        int parity = sum % 2;
        if ((data != null ? 0 : 1) == 0) {
            int twice = (low ^ 0x5d | low & 0x5d) << 1;
            int minus = -(~low & 0x5d | low & ~0x5d);
            int step = (twice ^ minus) + ((minus & twice) << 1);
            int stepLow = step % 128;
            counter = stepLow;
            int stepParity = step % 2;
            // Reaching false requires a non-null array whose length is above zero; every other
            // case falls through to the final return of true.
            if ((data.length == 0 ? 96 : 41) == 41) {
                int check = (stepLow ^ 0x1b) + ((stepLow & 0x1b) << 1);
                index = check % 128;
                if ((check % 2 != 0 ? 0 : 1) != 1) {
                    throw null;
                }
                return false;
            }
        }
        // Shared tail for a null array and a zero-length array; only index is updated before
        // returning.
        int after = counter;
        int both = after & 0x13;
        int shifted = (after ^ 0x13 | both) << 1;
        int minusEither = -((after | 0x13) & ~both);
        int result = (shifted & minusEither) + (minusEither | shifted);
        index = result % 128;
        int resultParity = result % 2;
        return true;
    }
}
