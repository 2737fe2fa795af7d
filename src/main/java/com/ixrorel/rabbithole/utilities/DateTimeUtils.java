/*
 * Converts between local date-time strings and epoch timestamps using two shared English
 * SimpleDateFormat instances: dateFormat for the full date-time pattern and renewDateFormat for
 * the short month-day-year pattern. Several methods set a fixed zone on the shared dateFormat as a
 * side effect, so parsing through it uses the device default zone until one of them has run. The
 * methods that read UTC input build their own formatter on each call.
 */
package com.ixrorel.rabbithole.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeUtils {

    public final static DateTimeUtils INSTANCE = new DateTimeUtils();
    private DateTimeUtils() {}

    private static final String UTC_TIME_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String RENEW_DATE_TIME_FORMAT = "MMM dd, yyyy";
    private static final String TIME_ZONE = "Asia/Dhaka";

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);

    private static final SimpleDateFormat renewDateFormat = new SimpleDateFormat(RENEW_DATE_TIME_FORMAT, Locale.ENGLISH);

    /**
     * Returns the current epoch milliseconds; setting the zone on the shared formatter does not
     * change this value, only later use of that formatter.
     */
    public static final long getDateTimestamp(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat tzDateFormat = dateFormat;
        tzDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        return c.getTimeInMillis();
    }

    public static final long getExpireDateTime(String dateTime) {
        if (dateTime == null){
            // Null and unparseable input both give 0, so a caller cannot tell either apart from
            // the epoch start.
            return 0L;
        }
        long time = 0;
        try {
            Date date = dateFormat.parse(dateTime);
            if (date != null) {
                time = date.getTime();
            }
        }catch (Exception e){}
        return time;
     }

    public static final String getDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat tzDateFormat = dateFormat;
        tzDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        String formatted = tzDateFormat.format(c.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat.format(calendar.time)");
        return formatted;
    }

    public static final String getCalculatedDate(int day) {
        Calendar c = Calendar.getInstance();
        // day may be negative; Calendar.add carries across month and year ends.
        c.add(Calendar.DATE, day);
        SimpleDateFormat tzDateFormat = dateFormat;
        tzDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        String formatted = tzDateFormat.format(c.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat.format(calendar.time)");
        return formatted;
    }

    public static final int calculateDays(long timeStamp) {
        long diff = timeStamp - Calendar.getInstance().getTimeInMillis();
        // Divides the gap by one day in milliseconds and rounds up: 36 hours ahead gives 1.5,
        // reported as 2, and 12 hours past gives -0.5, which rounds to 0.
        return (int)Math.ceil(diff / 86400000.0D);
    }

    public static final long getCalculatedTimestamp(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, day);
        SimpleDateFormat tzDateFormat = dateFormat;
        tzDateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        return c.getTimeInMillis();
    }

    public static final String getDate(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "date");
        // Starts as the input, so a failed parse returns it unchanged.
        String formatted = dateString;
        try {
           final Date parseDate = dateFormat.parse(dateString);
           if (parseDate != null) {
              // Re-renders a full date-time value in the short pattern, dropping the time of day.
              formatted = renewDateFormat.format(parseDate);
           } else {
              formatted = dateString;
           }
        } catch (Exception e){}
        return formatted;
    }

    public static final String getRenewDate(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, day);
        // renewDateFormat never has its zone set, so this uses the device default zone.
        String formatted = renewDateFormat.format(c.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "renewDateFormat.format(calendar.time)");
        return formatted;
    }

    public static final boolean hasValidDate(String dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        boolean valid = false;
        try {
            // True when the start of the text parses as the shared pattern, since parse(String)
            // ignores trailing text; a failure is caught and leaves false.
            if (dateFormat.parse(dateTime) != null) {
                valid = true;
            }
        }catch (Exception e){}
        return valid;
    }

    public static final String getRenewDate(long dateTime) {
        // format(Object) accepts the boxed long as epoch milliseconds.
        String formatted = renewDateFormat.format(dateTime);
        Intrinsics.checkNotNullExpressionValue(formatted, "renewDateFormat.format(dateTime)");
        return formatted;
    }

    public static final String getRenewDate(String dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        // Input is parsed as UTC, but the result is rendered by the shared dateFormat, so it comes
        // out in the full date-time pattern and that formatter's current zone, not in the renew
        // pattern.
        SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT_1, Locale.US);
        oldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsedDateTime = oldFormat.parse(dateTime);
            String formattedDateTime = "";
            if (parsedDateTime != null) {
                formattedDateTime = dateFormat.format(parsedDateTime.getTime());
            } else {
                formattedDateTime = dateFormat.format(parsedDateTime);
            }
            return formattedDateTime;
        }
        catch (Exception e){
            // Fall back to the part before the first '-'
            int endIndex = -1;
            // On any failure this returns the text before the first '-', so "abc-def" gives "abc";
            // with no '-', or with one at index 0, the whole input comes back.
            for (int i = 0; i < dateTime.length(); i++) {
                if (dateTime.charAt(i) == '-') {
                    endIndex = i;
                    break;
                }
            }
            return endIndex > 0 ? dateTime.substring(0, endIndex) : dateTime;
        }
    }

    public static final String getLocalYear(String dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        SimpleDateFormat oldFormat = new SimpleDateFormat(UTC_TIME_FORMAT_1, Locale.US);
        oldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The year is rendered in the device default zone and locale, so an instant shortly
            // before the UTC year change shows the following year in zones east of UTC.
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            Date parsedDate = oldFormat.parse(dateTime); // may throw exception
            return newFormat.format(parsedDate != null ? parsedDate.getTime() : null);
        }
        catch (Exception e) {
            // Fall back to the part before the first '-'
            int endIndex = -1;
            for (int i = 0; i < dateTime.length(); i++) {
                if (dateTime.charAt(i) == '-') {
                    endIndex = i;
                    break;
                }
            }
            return endIndex > 0 ? dateTime.substring(0, endIndex) : dateTime;
        }
    }
}
