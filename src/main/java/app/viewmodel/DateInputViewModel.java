/*
 * Validates a year, month and day entry and formats it as an API date. validateInputs works out
 * presence flags from the DatePrecision mode, or else from whether the matching input LiveData
 * holds non-empty text. It runs a DateValidator with those flags and writes the joined messages to
 * monthErrorMessage. It then overwrites yearInput, monthInput and dayInput with positions found in
 * those messages. Because the presence flags read those same input fields, one call's output
 * shapes the flags of the next call in a non-ALL mode. formatDate is static and does not use its
 * view model argument.
 */
package app.viewmodel;

import net.velnebex.passport.android.R;
import util.DatePartsKt;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.util.ViewUtils;
import app.validation.DateValidator;

public final class DateInputViewModel extends androidx.lifecycle.ViewModel {
    public final Context context;
    public final CaldaToRepository repository;
    public final String authToken;
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<ValueBox<java.util.List<String>>> result = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> error = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> yearState = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> monthState = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MutableLiveData<String> year = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> month = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> day = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> yearErrorMessage = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> monthErrorMessage = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> yearInput = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> monthInput = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> dayInput = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<Boolean> submitEnabled = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<Boolean> hasError = new androidx.lifecycle.MutableLiveData<>(false);
    public boolean isValid;

    public DateInputViewModel(Context context, CaldaToRepository repository, String authenticationToken) {
        this.context = context;
        this.repository = repository;
        this.authToken = authenticationToken;
    }

    /**
     * Each non-null part goes through Integer.parseInt, which throws NumberFormatException on
     * empty or non-numeric text. The result stays "" unless all three parts are non-null. The
     * month is shifted to Calendar's zero-based index, so month 3 becomes index 2 (March). Hour,
     * minute and second are set to zero in the default time zone before toApiDate formats the
     * date.
     */
    public static final String formatDate(DateInputViewModel viewModel, String year, String month, String day) {
        Integer yearInt = year != null ? Integer.parseInt(year) : null;
        Integer monthInt = month != null ? Integer.parseInt(month) : null;
        Integer dayInt = day != null ? Integer.parseInt(day) : null;
        Calendar calendar = Calendar.getInstance();
        String formattedDate = "";
        if (yearInt != null && monthInt != null) {
            if (dayInt != null) {
                calendar.set(yearInt.intValue(), monthInt.intValue() - 1, dayInt.intValue(), 0, 0, 0);
                Date time = calendar.getTime();
                formattedDate = DatePartsKt.toApiDate(time);
            }
        }
        return formattedDate;
    }

    /**
     * Returns true only when the validator reports no messages. ALL treats all three parts as
     * present. YEAR, MONTH or DAY treats just that part as present; each other part counts only if
     * its input LiveData text is non-empty. The CharSequence casts need those values to be
     * non-null; they start as "", and this method only ever sets strings.
     */
    public final boolean validateInputs(String year, String month, String day, DatePrecision confirmMode) {
        StringBuilder errorMessages = new StringBuilder();
        DatePrecision ALL = DatePrecision.ALL;
        boolean hasYear;
        boolean hasMonth;
        boolean hasDay;
        boolean valid;
        if (confirmMode == ALL || confirmMode == DatePrecision.YEAR) {
            hasYear = true;
        } else {
            hasYear = ((CharSequence) this.yearInput.getValue()).length() > 0;
        }
        if (confirmMode == ALL || confirmMode == DatePrecision.MONTH) {
            hasMonth = true;
        } else {
            hasMonth = ((CharSequence) this.monthInput.getValue()).length() > 0;
        }
        if (confirmMode == ALL || confirmMode == DatePrecision.DAY) {
            hasDay = true;
        } else {
            hasDay = ((CharSequence) this.dayInput.getValue()).length() > 0;
        }
        // A null part is validated as an empty string rather than skipped.
        if (year == null) {
            year = "";
        }
        String yearValue = year;
        if (month == null) {
            month = "";
        }
        String monthValue = month;
        if (day == null) {
            day = "";
        }
        String dayValue = day;
        DateValidator validator = new DateValidator(this.context, this.context.getString(R.string.customer_info_year), this.context.getString(R.string.customer_info_month), this.context.getString(R.string.customer_info_date_of_birth_day), hasYear, hasMonth, hasDay);
        // The single validator is wrapped in a list and its messages are flattened into list, so
        // an empty list means every check passed.
        Iterable iterable = ViewUtils.singletonListOf(validator);
        ArrayList list = new ArrayList();
        for (Object obj : (Iterable<DateValidator>) iterable) {
            list.addAll(((DateValidator) obj).validateDate(yearValue, monthValue, dayValue));
        }
        // Messages are joined with the platform line separator and a limit of -1, meaning no
        // limit, so the "..." marker never appears.
        if (!list.isEmpty()) {
            String lineSeparator = System.lineSeparator();
            errorMessages.append(kotlin.collections.CollectionsKt.joinToString(list, lineSeparator, "", "", -1, "...", null));
            valid = false;
        } else {
            valid = true;
        }
        // The full joined text, or "" when valid, goes to monthErrorMessage; yearErrorMessage is
        // never written in this class.
        this.monthErrorMessage.setValue(errorMessages.toString());
        String lineSeparator2 = System.lineSeparator();
        String joinedErrors = kotlin.collections.CollectionsKt.joinToString(list, lineSeparator2, "", "", -1, "...", null);
        // Store the first position of the year, month and day markers in the joined errors, or "" if absent.
        int yearEndIndex = joinedErrors.length();
        // Each search compares a single character of the joined text with the whole label string.
        // It can match only when the label resource is one character long; otherwise the search
        // ends at -1. For example, a one-character year label first found at index 4 sets
        // yearInput to "4".
        int yIndex = 0;
        while (true) {
            if (yIndex >= yearEndIndex) {
                yIndex = -1;
                break;
            }
            if (String.valueOf(joinedErrors.charAt(yIndex)).equals(this.context.getString(R.string.customer_info_year))) {
                break;
            }
            yIndex++;
        }
        if (yIndex >= 0) {
            // Any stored index, even "0", is non-empty text, so on the next call with a mode other
            // than ALL that part counts as present. Storing "" makes it count as absent.
            this.yearInput.setValue(String.valueOf(yIndex));
        } else {
            this.yearInput.setValue("");
        }
        int monthEndIndex = joinedErrors.length();
        int mIndex = 0;
        while (true) {
            if (mIndex >= monthEndIndex) {
                mIndex = -1;
                break;
            }
            if (String.valueOf(joinedErrors.charAt(mIndex)).equals(this.context.getString(R.string.customer_info_month))) {
                break;
            }
            mIndex++;
        }
        if (mIndex >= 0) {
            this.monthInput.setValue(String.valueOf(mIndex));
        } else {
            this.monthInput.setValue("");
        }
        int dayEndIndex = joinedErrors.length();
        // The day search matches the year and month searches, written as a for loop that starts
        // from -1 and records the first match.
        int dIndex = -1;
        for (int index = 0; index < dayEndIndex; index++) {
            if (String.valueOf(joinedErrors.charAt(index)).equals(this.context.getString(R.string.customer_info_date_of_birth_day))) {
                dIndex = index;
                break;
            }
        }
        if (dIndex >= 0) {
            this.dayInput.setValue(String.valueOf(dIndex));
        } else {
            this.dayInput.setValue("");
        }
        return valid;
    }
}
