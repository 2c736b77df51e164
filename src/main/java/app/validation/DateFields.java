package app.validation;

import java.util.Calendar;
import java.util.Date;

/** The calendar fields of a date, as the date checks compare them. */
public final class DateFields {

    private DateFields() {
    }

    /** The year of the date. */
    public static int year(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /** The month of the date, 1 to 12. */
    public static int month(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /** The day of the month of the date. */
    public static int dayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
