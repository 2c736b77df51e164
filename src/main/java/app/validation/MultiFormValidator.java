/*
 * Validates one field in one of three modes chosen by type: 0 for a phone number, 1 for a
 * four-character value, and any other value for free text. The phone mode normalizes the input
 * with PatternType.normalize and requires a leading '0' plus a full match against a pattern read
 * from string resources. The text mode accepts each character that matches a pattern, or that is
 * absent from a rejected-symbol list and has a Shift_JIS code inside one of four ranges. It then
 * limits the length to 40. Each mode builds and returns a fresh list, empty on success.
 */
package app.validation;

import kotlin.text.StringsKt;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;
import net.velnebex.passport.android.R;
import state.PatternType;
import util.ResultHelpers;

public final class MultiFormValidator implements Validator {

    /**
     * 0 selects the phone check, 1 the four-character check, and any other value the free-text
     * check; the constructor stores context the same way for each.
     */
    public final int type;
    public final Context context;

    public MultiFormValidator(Context context, int type) {
            this.type = type;
            switch (type) {
                case 1:
                    this.context = context;
                    break;
                case 2:
                    this.context = context;
                    break;
                default:
                    this.context = context;
                    break;
            }
    }

    @Override
    public final ArrayList<String> validate(String input) {
        switch (this.type) {
            case 0: {
                ArrayList errors = new ArrayList();
                String number = PatternType.normalize(input);
                String phonePattern = this.context.getString(R.string.validation_phone_pattern);
                Pattern pattern = Pattern.compile(phonePattern);
                int messageId;
                // Emptiness is tested after normalization, so an input that normalize reduces to
                // an empty string is reported as missing.
                if (number.length() == 0) {
                    messageId = R.string.validation_required;
                } else {
                    // The leading-zero test is separate from the resource pattern, so a number
                    // must satisfy both; otherwise the format message is added.
                    if (number.charAt(0) == '0' && pattern.matcher(number).matches()) {
                        return errors;
                    }
                    messageId = R.string.validation_phone_format;
                }
                errors.add(this.context.getString(messageId));
                return errors;
            }
            case 1: {
                ArrayList errors = new ArrayList();
                if (input.length() == 0) {
                    errors.add(this.context.getString(R.string.validation_required));
                } else if (input.length() != 4) {
                    errors.add(this.context.getString(R.string.validation_digits_length, new Object[]{4}));
                }
                return errors;
            }
            default: {
                ArrayList errors = new ArrayList();
                // This type has no required flag: when the input is blank, it adds the single message
                // below and skips the other checks.
                if (!StringsKt.isBlank(input)) {
                    // Split the input into single characters, dropping the empty entries
                    Iterable parts = StringsKt.split(input, new String[]{""}, false, 0);
                    Collection nonEmptyParts = new ArrayList();
                    Iterator partIterator = parts.iterator();
                    while (partIterator.hasNext()) {
                        Object element = partIterator.next();
                        String candidate = (String) element;
                        if (!"".equals(candidate)) {
                            nonEmptyParts.add(element);
                        }
                    }
                    Iterator characterIterator = nonEmptyParts.iterator();
                    while (characterIterator.hasNext()) {
                        String part = (String) characterIterator.next();
                        Pattern pattern = Pattern.compile("^[\u3000 a-zA-Z\uff41-\uff5a\uff21-\uff3a0-9\uff10-\uff19\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff3b\uffe5\uff3d\uff3e\uff3f\u2018\uff5b\uff5c\uff5d\uff5e!#$()*+,\\-./:=?@\\[\\]^`{|}~\\u30A1-\\u30F6\\u30FB-\\u30FE\\u3040-\\u309F\u2225\uffe0\uffe1\u2015]+$");
                        if (pattern.matcher(part).matches()) {
                            continue;
                        }
                        if (!StringsKt.contains("\u2252\u2261\u222b\u221a\u22a5\u2220\u2235\u2229\u222a\uffe2", part, false)) {
                            // Accept characters whose Shift_JIS code lies in the allowed ranges
                            Charset charset = Charset.forName("Shift_JIS");
                            byte[] bytes = part.getBytes(charset);
                            int code = ResultHelpers.toInt(bytes);
                            if (new IntRange(33089, 33983).contains(code) || new IntRange(34975, 39026).contains(code)
                                    || new IntRange(39071, 40959).contains(code) || new IntRange(57408, 60068).contains(code)) {
                                continue;
                            }
                        }
                        // The scan stops at the first rejected character, so this mode adds at
                        // most one character message.
                        errors.add(this.context.getString(R.string.validation_invalid_character));
                        break;
                    }
                    // The blank test above already ensures a length of at least 1, so only the 40
                    // limit can fail. It counts UTF-16 units of the raw input, so 41 characters
                    // add a second message alongside any character error.
                    if (input.length() >= 1 && input.length() <= 40) {
                        return errors;
                    }
                    errors.add(this.context.getString(R.string.validation_length_range, new Object[]{1, 40}));
                    return errors;
                }
                errors.add(this.context.getString(R.string.validation_required));
                return errors;
            }
        }
    }
}
