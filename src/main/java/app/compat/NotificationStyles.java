/*
 * Static helpers that create a Notification.BigTextStyle and call its setters. Each setter returns
 * the style it was given, so calls can be nested the way BigTextStyleCompat.apply does.
 */
package app.compat;

import android.app.Notification;

public abstract class NotificationStyles {
    public static Notification.BigTextStyle newBigTextStyle(Notification.Builder b) { return new Notification.BigTextStyle(b); }
    public static Notification.BigTextStyle withSummaryText(Notification.BigTextStyle s, CharSequence t) { return s.setSummaryText(t); }
    public static Notification.BigTextStyle withBigContentTitle(Notification.BigTextStyle s, CharSequence t) { return s.setBigContentTitle(t); }
    public static Notification.BigTextStyle setBigText(Notification.BigTextStyle s, CharSequence t) { return s.bigText(t); }
}
