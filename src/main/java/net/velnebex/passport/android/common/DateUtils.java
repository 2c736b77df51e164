package net.velnebex.passport.android.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Formats a time given in seconds since the epoch.
     */
    public static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Re-formats date text from one pattern to another.
     */
    public static String convertFormat(String text, String fromPattern, String toPattern) throws ParseException {
        Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text);
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }
}
