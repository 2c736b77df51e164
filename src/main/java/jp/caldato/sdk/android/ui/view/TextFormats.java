package jp.caldato.sdk.android.ui.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date and postal code text of the payment SDK screens. */
public final class TextFormats {

    private TextFormats() {
    }

    /** A server date-time ("2024-05-01T13:05:09") as shown to the user ("2024年5月1日 13:05:09"); null when unreadable. */
    public static String dateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN).parse(dateTime);
            return date == null ? null : new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5 HH:mm:ss", Locale.JAPAN).format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A postal code as typed, without its hyphens ("123-4567" -> "1234567"). */
    public static String postalCodeDigits(String postalCode) {
        return postalCode.replace("-", "");
    }
}
