/*
 * Checks year, month and day text fields, each only when its check flag is set, and then tests the
 * combined date. Each enabled field adds at most one message: missing, not a number, or wrong
 * digit count (exactly four for the year, at most two for month and day). Only when no field
 * message was produced and all three inputs are non-empty does it build the date. At that point it
 * rejects days that do not exist or that fall before 1 January 1900.
 */
package app.validation;


import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import net.velnebex.passport.android.R;
import util.DatePartsKt;

public final class DateValidator {

    public final Context context;
    public final String yearLabel;
    public final String monthLabel;
    public final String dayLabel;
    public final boolean checkYear;
    public final boolean checkMonth;
    public final boolean checkDay;

    public DateValidator(Context context, String yearLabel, String monthLabel, String dayLabel,
                         boolean checkYear, boolean checkMonth, boolean checkDay) {
        this.context = context;
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.checkYear = checkYear;
        this.checkMonth = checkMonth;
        this.checkDay = checkDay;}

    public final ArrayList<String> validateDate(String yearInput, String monthInput, String dayInput) {
        ArrayList errors = new ArrayList();
        String errorMessage = "";
        // isInvalid and errorMessage are reset before the month and day checks, so one field's
        // result cannot carry into the next.
        boolean isInvalid = false;
        if (this.checkYear) {
            if (yearInput.length() == 0) {
                isInvalid = true;
                errorMessage = this.context.getString(R.string.validation_required_label, new Object[]{this.yearLabel});
            } else {
                try {
                    Integer.parseInt(yearInput);
                    // The parse runs first, so a non-numeric value gets the number-format message
                    // rather than the length message; "199" parses and then fails the four-digit
                    // rule.
                    if (yearInput.length() != 4) {
                        isInvalid = true;
                        errorMessage = this.context.getString(R.string.validation_year_length, new Object[]{4, this.yearLabel});
                    }
                } catch (NumberFormatException e) {
                    isInvalid = true;
                    errorMessage = this.context.getString(R.string.validation_number_format, new Object[]{this.yearLabel});
                }
            }

            if (isInvalid) {
                errors.add(errorMessage);
            }
        }

        if (this.checkMonth) {
            isInvalid = false;
            errorMessage = "";
            if (monthInput.length() == 0) {
                isInvalid = true;
                errorMessage = this.context.getString(R.string.validation_required_label, new Object[]{this.monthLabel});
            } else {
                try {
                    Integer.parseInt(monthInput);
                    // Only an upper bound is checked here: "7" and "07" pass and "123" fails,
                    // while values such as 13 are caught later by the date rollover test.
                    if (monthInput.length() > 2) {
                        isInvalid = true;
                        errorMessage = this.context.getString(R.string.validation_digits_range, new Object[]{1, 2, this.monthLabel});
                    }
                } catch (NumberFormatException e) {
                    isInvalid = true;
                    errorMessage = this.context.getString(R.string.validation_number_format, new Object[]{this.monthLabel});
                }
            }

            if (isInvalid) {
                errors.add(errorMessage);
            }
        }

        if (this.checkDay) {
            isInvalid = false;
            errorMessage = "";
            if (dayInput.length() == 0) {
                isInvalid = true;
                errorMessage = this.context.getString(R.string.validation_required_label, new Object[]{this.dayLabel});
            } else {
                try {
                    Integer.parseInt(dayInput);
                    if (dayInput.length() > 2) {
                        isInvalid = true;
                        errorMessage = this.context.getString(R.string.validation_digits_range, new Object[]{1, 2, this.dayLabel});
                    }
                } catch (NumberFormatException e) {
                    isInvalid = true;
                    errorMessage = this.context.getString(R.string.validation_number_format, new Object[]{this.dayLabel});
                }
            }

            if (isInvalid) {
                errors.add(errorMessage);
            }
        }

        // Any field message returns early, so the date check never runs on fields that failed.
        if (errors.isEmpty() ^ true) {
            return errors;
        } else {
            if (yearInput.length() != 0 && monthInput.length() != 0 && dayInput.length() != 0) {
                Calendar calendarStartDate = Calendar.getInstance();
                calendarStartDate.clear();
                // Inputs are parsed here even when their check flag is off, so a non-numeric value
                // in an unchecked but non-empty field throws NumberFormatException out of this
                // method.
                int year = Integer.parseInt(yearInput);
                int month = Integer.parseInt(monthInput);
                int day = Integer.parseInt(dayInput);
                // Calendar months are zero-based, hence month - 1.
                calendarStartDate.set(year, month - 1, day);
                Calendar calendarEndDate = Calendar.getInstance();
                calendarEndDate.clear();
                // calendarStartDate was cleared, so its time is midnight and before() compares
                // whole days: 1899/12/31 is rejected and 1900/1/1 is kept.
                calendarEndDate.set(1900, 0, 1);
                // A rolled-over date (e.g. February 30) no longer matches the entered fields
                Calendar verifyCalendar = Calendar.getInstance();
                // The lenient Calendar rolls 2023/4/31 forward to 2023/5/1, so month and day
                // differ from the entries; month 13 likewise rolls into the next year.
                verifyCalendar.set(year, month - 1, day, 0, 0, 0);
                Date selectedDate = verifyCalendar.getTime();
                boolean validateDate = DatePartsKt.year(selectedDate) == year &&
                        DatePartsKt.month(selectedDate) == month &&
                        DatePartsKt.day(selectedDate) == day;

                if (!validateDate || calendarStartDate.before(calendarEndDate)) {
                    errors.add(this.context.getString(R.string.validation_invalid_date));
                }
            }

            return errors;
        }
    }
}
