/*
 * Static wrappers that forward to platform text APIs for digit strings, text metrics parameters
 * and first-baseline height.
 */
package app.widget;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextMetricsCompat {
    /**
     * Returns the ten strings used for the digits zero through nine.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static PrecomputedText.Params getTextParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * The height is in pixels, measured from the view's top to the first line's baseline.
     */
    public static void setFirstBaselineHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }
}
