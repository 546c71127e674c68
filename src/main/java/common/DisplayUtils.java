package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The date and date-with-time texts that the banner popup's times are stored as, and the whole days
 * or hours between two of them.
 */
public class DisplayUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentdate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    public static String getCurrentdatewithtime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Whole days from stored to current (texts of getCurrentdate). A stored value that is null (never
     * saved, or reset) counts as long past.
     */
    public static long getDatedifference(String current, String stored) {
        return difference(DATE_FORMAT, current, stored, TimeUnit.DAYS);
    }

    /**
     * Whole hours from stored to current (texts of getCurrentdatewithtime). A stored value that is
     * null (never saved, or reset) counts as long past.
     */
    public static long getHoursdifference(String current, String stored) {
        return difference(DATE_TIME_FORMAT, current, stored, TimeUnit.HOURS);
    }

    private static long difference(String format, String current, String stored, TimeUnit unit) {
        if (stored == null) {
            return Long.MAX_VALUE;
        }
        // both texts are local clock readings: read as UTC, a day is always 24 hours (no clock change)
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return unit.convert(dateFormat.parse(current).getTime() - dateFormat.parse(stored).getTime(), TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            // a text not made here is treated like none
            return Long.MAX_VALUE;
        }
    }
}
