/*
 * Validates one form field in one of two modes chosen by the integer type: type 0 checks every
 * character against an allowed set, and any other value checks a seven-digit numeric value. Both
 * modes return an empty list when the field is optional and left empty, and otherwise return the
 * localized messages for the problems found. In mode 0 a character passes if it matches the
 * character-class pattern, or, failing that, if it is absent from a short list of rejected symbols
 * and its Shift_JIS code falls in one of four integer ranges. The first failing character ends the
 * scan.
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

public final class AddressFieldValidator implements Validator {
    /**
     * Selects the mode: 0 means the character checks, and any other value means the seven-digit
     * check.
     */
    public final int type;
    public final Context context;
    public final boolean required;

    public AddressFieldValidator(int type, Context context, boolean required) {
        this.type = type;
        this.context = context;
        this.required = required;
    }

    @Override
    public final ArrayList<String> validate(String input) {
        switch (this.type) {
            case 0: {
                ArrayList errors = new ArrayList();
                // Callers must pass a non-null input, since length() is read first. An empty
                // optional field returns no errors, but a non-empty input of only spaces still
                // reaches the blank test below and is reported as missing.
                if (required || input.length() != 0) {
                    if (StringsKt.isBlank(input)) {
                        errors.add(this.context.getString(R.string.validation_required));
                    } else {
                        // Split the input into single characters, dropping the empty entries
                        Iterable parts = StringsKt.split(
                                input,
                                new String[]{""},
                                false,
                                0
                        );
                        Collection nonEmptyParts = new ArrayList();
                        Iterator partIterator = parts.iterator();
                        Object element;
                        while(partIterator.hasNext()) {
                            element = partIterator.next();
                            String candidate = (String)element;
                            if (!"".equals(candidate)) {
                                nonEmptyParts.add(element);
                            }
                        }

                        Iterator characterIterator = nonEmptyParts.iterator();

                        while(characterIterator.hasNext()) {
                            String part = (String)characterIterator.next();
                            Pattern pattern = Pattern.compile(
                                    "^[\u3000 a-zA-Z\uff41-\uff5a\uff21-\uff3a\uff10-\uff190-9\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff3b\uffe5\uff3d\uff3e\uff3f\u2018\uff5b\uff5c\uff5d\uff5e!#$()*+,\\-./:=?@\\[\\]^`{|}~\\u30A1-\\u30F6\\u30FB-\\u30FE\\u3040-\\u309F\u2225\uffe0\uffe1\u2015]+$"
                            );
                            // A matching character goes straight to the next one; the anchored
                            // pattern is tested against a single character at a time.
                            if (pattern.matcher(part).matches()) {
                                continue;
                            }
                            // If the listed symbol set contains the character, the Shift_JIS range
                            // test is skipped and the character is rejected.
                            if (!StringsKt.contains(
                                    "\u2252\u2261\u222b\u221a\u22a5\u2220\u2235\u2229\u222a\uffe2", part, false
                            )) {
                                // Accept characters whose Shift_JIS code lies in the allowed ranges
                                Charset charset = Charset.forName("Shift_JIS");
                                byte[] b = part.getBytes(charset);
                                int code = ResultHelpers.toInt(b);
                                if ((new IntRange(33089, 33983))
                                        .contains(code) || (new IntRange(34975, 39026))
                                        .contains(code) || (new IntRange(39071, 40959))
                                        .contains(code) || (new IntRange(57408, 60068))
                                        .contains(code)
                                ) {
                                    continue;
                                }
                            }
                            errors.add(this.context
                                    .getString(R.string.validation_invalid_character));
                            // Stopping at the first rejected character keeps this mode to at most
                            // one message, however many characters fail.
                            break;
                        }
                    }
                }
                return errors;
            }
            default: {
                ArrayList errors = new ArrayList();
                if (required || input.length() != 0) {
                    String message;
                    // Emptiness is judged on the raw input, while the parse and length checks
                    // below use the normalized string.
                    if (input.length() == 0) {
                        message = this.context.getString(R.string.validation_required);
                    } else {
                        String digits = PatternType.normalize(input);
                        try {
                            Integer.parseInt(digits);
                        } catch (NumberFormatException e) {
                            errors.add(this.context.getString(R.string.validation_numeric));
                        }
                        // For example, normalized digits "1234567" parse and have length 7, so the
                        // list comes back empty; "12345" parses but gets the length message with 7
                        // as its argument.
                        if (digits.length() == 7) {
                            return errors;
                        }
                        message = this.context.getString(R.string.validation_digits_length, 7);
                    }
                    errors.add(message);
                }
                return errors;
            }
        }
    }
}
