/*
 * Reports one message when the input length plus the maxLength field, plus 2 when addExtra is set,
 * exceeds 120.
 */
package app.validation;

import android.content.Context;

import java.util.ArrayList;
import net.velnebex.passport.android.R;

public final class TotalLengthValidator implements Validator {
    public final Context context;
    public final int maxLength;
    public final String firstLabel;
    public final String secondLabel;
    public final boolean addExtra;

    public TotalLengthValidator(Context context, int maxLength, String firstLabel, String secondLabel, boolean addExtra) {
        this.context = context;
        this.maxLength = maxLength;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.addExtra = addExtra;
    }

    @Override
    public final ArrayList<String> validate(String input) {
        ArrayList errors = new ArrayList();
        int extra = 2;
        // maxLen holds the optional extra of 2, not a maximum.
        int maxLen = addExtra ? extra : 0;
        int totalLength = maxLength;

        // For example, maxLength 100, addExtra true and a 19-character input give 121, over 120;
        // 18 characters give exactly 120 and pass.
        if (input.length() + totalLength + maxLen > 120) {
            errors.add(this.context.getString(R.string.validation_total_length_over, new Object[]{
                    this.firstLabel,this.secondLabel, 120}));
        }

        return errors;
    }
}
