package com.melnolor.ott.android.util;

import java.text.MessageFormat;

/**
 * The module's logger: hands on to android.util.Log. A message with arguments is a MessageFormat
 * pattern ("line : {0}"); one without is logged as it is.
 */
public final class Log {

    private Log() {}

    public static void d(String tag, String msg, Object... args) {
        android.util.Log.d(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        android.util.Log.w(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }

    static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : MessageFormat.format(msg, args);
    }
}
