/*
 * Requires a non-blank input and then checks the whole string at once against one anchored
 * character class, returning a single message for the first rule that fails.
 */
package app.validation;

import kotlin.text.StringsKt;

import android.content.Context;

import java.util.ArrayList;
import java.util.regex.Pattern;
import net.velnebex.passport.android.R;

public final class KatakanaValidator implements Validator {

    public final Context context;
    public final String label;

    public KatakanaValidator(Context context, String label) {
        this.context = context;
        this.label = label;
    }


    @Override
    public final ArrayList<String> validate(String input) {
        ArrayList errors = new ArrayList();
        if (StringsKt.isBlank(input)) {
            errors.add(this.context.getString(R.string.validation_required_label, new Object[]{this.label}));
        } else {
            Pattern pattern = Pattern.compile("^[\\u30A1-\\u30ED\\u30EF\\u30F2-\\u30F4\\u30FC\u3000]+$");
            // Because the full string is matched at once, any disallowed character anywhere fails
            // it and yields one message.
            if (!pattern.matcher(input).matches()) {
                errors.add(this.context.getString(R.string.validation_katakana, new Object[]{this.label}));
            }
        }
        return errors;
    }

}
