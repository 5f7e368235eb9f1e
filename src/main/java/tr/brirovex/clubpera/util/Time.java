/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone.
 * getHumanReadableDate parses a string through getTimeInMillis and passes the result, with the
 * current time, to DateUtils, which labels it in whole days.
 */
package tr.brirovex.clubpera.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Time {

    public static final String DATE_FORMAT_1 = "E, dd-MMMM-yyyy";
    /**
     * Single M and d give unpadded numbers, so 5 March appears as month 3 and day 5. Capital Y is
     * the week year, not the calendar year.
     */
    public static final String DATE_FORMAT_2 = "Y-M-d";
    public static final String DATE_FORMAT_3 = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_4 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_5 = "yyyy-MM-dd";

    public static String getFormattedDate(long date, String dateFormat) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return dateFormatter.format(calendar.getTime());
    }

    public static String getFormattedDate(Date date, String dateFormat) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return dateFormatter.format(date);
    }

    /**
     * Parses in the default time zone and locale, so the pattern must match the input exactly. A
     * date that does not match gives 0.
     */
    public static long getTimeInMillis(String date, String dateFormat){

        Logger.L("DATE " + date);

        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date convertedDate = null;

        try {

            // parse starts at the beginning and ignores trailing text, so "2020-01-02 10:30"
            // parsed with DATE_FORMAT_5 gives midnight local time on that day.
            convertedDate =  formatter.parse(date);
            Logger.L("Formatted Date " + convertedDate.toString());

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return convertedDate.getTime();
    }

    public static CharSequence getHumanReadableDate(String date, String dateFormat) {

        Calendar today = Calendar.getInstance();

        long dateInMillisec = getTimeInMillis(date, dateFormat);
        long todayInMillisec = today.getTimeInMillis();

        // With day resolution, dates within a week read as "Today", "Yesterday" or "2 days ago",
        // and older dates show as a plain date. An unparsable input arrives as 0, the epoch start.
        return DateUtils.getRelativeTimeSpanString(dateInMillisec, todayInMillisec, DateUtils.DAY_IN_MILLIS);
    }
}
