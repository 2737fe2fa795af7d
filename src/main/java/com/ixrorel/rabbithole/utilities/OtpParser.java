/*
 * Pulls the first six-digit run out of a message, returning null for a null message or when there
 * is no match.
 */
package com.ixrorel.rabbithole.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpParser {

    private static final String REGEX = "(|^)\\d{6}";
    public static final OtpParser INSTANCE = new OtpParser();

    private OtpParser() {

    }

    public final String parseOtpCode(String msg) {
        String parsedCode = null;
        try {
            if (msg != null){
                // The empty first alternative matches anywhere, so find takes the first six
                // consecutive digits: "Code 1234567" gives "123456".
                Pattern pattern = Pattern.compile("(|^)\\d{6}");
                Matcher matcher = pattern.matcher(msg);
                if (matcher.find()){
                    parsedCode = matcher.group(0);
                }
            }
        } catch (Exception e){
        }
        return parsedCode;
    }
}
