/*
 * Reports one message when the input length plus a fixed extra length exceeds a limit chosen by
 * type: 30 for type 0 and 20 for any other value. Both constructor branches store the same fields,
 * so type only affects validate.
 */
package app.validation;

import android.content.Context;

import java.util.ArrayList;
import net.velnebex.passport.android.R;

public final class LengthLimitValidator implements Validator {

    public final int type;
    public final Context context;
    public final int extraLength;
    public final String firstLabel;
    public final String secondLabel;

    public LengthLimitValidator(Context context, int extraLength, String firstLabel, String secondLabel, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.context = context;
                this.extraLength = extraLength;
                this.firstLabel = firstLabel;
                this.secondLabel = secondLabel;
                break;
            default:
                this.context = context;
                this.extraLength = extraLength;
                this.firstLabel = firstLabel;
                this.secondLabel = secondLabel;
                break;
        }
    }

    @Override
    public final ArrayList<String> validate(String input) {
        ArrayList errors = new ArrayList();
        switch ((this.type)) {
            case 0:
                int totalLength = this.extraLength;
                // For example, extraLength 12 and a 19-character input give 31, above 30, so the
                // message is added with the two labels and 30.
                if (input.length() + totalLength > 30) {
                    errors.add(this.context
                            .getString(R.string.validation_total_length_over, firstLabel, secondLabel, 30));
                }
                break;
            default:
                int totalLengthN = this.extraLength;
                // Equality passes: with extraLength 12, an 8-character input totals exactly 20 and
                // adds nothing.
                if (input.length() + totalLengthN > 20) {
                    errors.add(this.context
                            .getString(R.string.validation_total_length_over, firstLabel, secondLabel, 20));
                }
                break;

        }
        return errors;
    }

}
