package state;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screen pattern a customer status calls for (app.payment IdleState, ReadyState, OpenState,
 * PendingState, ClosedState, ErrorOnlyState, NationalitySelectedState).
 */
public abstract class PatternType {
    public final int flags;

    public PatternType(int flags) {
        this.flags = flags;
    }

    /**
     * A typed number (postal code, phone or street number) as plain half-width characters
     * without hyphens: "１２３－４５６７" gives "1234567".
     */
    public static String normalize(String value) {
        return Normalizer.normalize(value, Normalizer.Form.NFKC).replace("-", "");
    }

    /** A "yyyy-MM-dd" date (birth date, expiry), or null when it is not one. */
    public static Date parse(String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Same as {@link #parse(String)}, taking null. */
    public static Date parseDate(String value) {
        return parse(value);
    }

    /** A "yyyy-MM-dd" date shown as "yyyy/MM/dd"; null or unparsable text is given back as it is. */
    public static String formatDate(String value) {
        Date date = parse(value);
        if (date == null) {
            return value;
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(date);
    }
}
