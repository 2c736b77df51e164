package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared static helpers of the payment SDK screens (merged by the shrinker): amount and date
 * text, the soft keyboard and coroutine start.
 */
public final class SoftKeyboard {

    private SoftKeyboard() {
    }

    /** A yen amount with thousands separators, e.g. 12345 -> "12,345". */
    public static String l(Number amount) {
        return NumberFormat.getNumberInstance(Locale.JAPAN).format(amount);
    }

    /** A server date-time ("2024-05-01T13:05:09") as shown to the user ("2024年5月1日 13:05:09"); null when unreadable. */
    public static String d0(String dateTime) {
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
    public static String h0(String postalCode) {
        return postalCode.replace("-", "");
    }

    /** Hides the soft keyboard shown for the view. */
    public static void x(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Takes the focus from the input field and hides its keyboard. */
    public static void C(View view) {
        view.clearFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Touching one of the views hides the fragment's soft keyboard. */
    public static void H(final Fragment fragment, View... views) {
        for (View view : views) {
            view.setOnTouchListener((touched, event) -> {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    x(activity, touched);
                }
                return false;
            });
        }
    }
}
