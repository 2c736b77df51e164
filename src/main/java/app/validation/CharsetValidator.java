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
import util.ResultHelpers;

public final class CharsetValidator implements Validator {

    public final Context context;
    public final String label;
    public final boolean required;

    public CharsetValidator(Context context, String label, boolean required) {
        this.context = context;
        this.label = label;
        this.required = required;
    }

    @Override
    public final ArrayList<String> validate(String input){
        ArrayList errors = new ArrayList();
        if (required || !(input.length() == 0)) {
            Object element;
            String character;
            Pattern pattern;
            if (StringsKt.isBlank(input)) {
                errors.add(this.context.getString(R.string.validation_required_label, new Object[]{this.label}));
            } else {
                // Split the input into single characters, dropping the empty entries
                Iterable parts = StringsKt.split(input, new String[]{""}, false, 0);
                Collection nonEmptyParts = new ArrayList();
                Iterator partIterator = parts.iterator();

                while(partIterator.hasNext()) {
                    Object part = partIterator.next();
                    String candidate = (String)part;
                    if (!"".equals(candidate)) {
                        nonEmptyParts.add(part);
                    }
                }

                Iterator characterIterator = nonEmptyParts.iterator();
                while(characterIterator.hasNext()) {
                    element = characterIterator.next();
                    character = (String)element;
                    pattern = Pattern.compile(
                            "^[ \u3000a-zA-Z\uff41-\uff5a\uff21-\uff3a0-9\uff10-\uff19!\"#$%&'()*+,\\-./:;<=>?@\\u005C\\[\\]^_`{|}~\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff3b\uffe5\uff3d\uff3e\uff3f\u2018\uff5b\uff5c\uff5d\uff5e\\u30A1-\\u30F6\\u30FB-\\u30FE\\u3040-\\u309F\u2225\uffe0\uffe1\u2015]+$"
                    );
                    if (!pattern.matcher(character)
                            .matches()
                    ) {
                        String message =  null;
                        if (StringsKt.contains("\u2252\u2261\u222b\u221a\u22a5\u2220\u2235\u2229\u222a\uffe2", character, false)) {
                            message = this.context.getString(R.string.validation_invalid_character_label, new Object[]{this.label});
                            errors.add(message);
                            break;
                        }
                        // Accept characters whose Shift_JIS code lies in the allowed ranges
                        Charset charset = Charset.forName("Shift_JIS");
                        byte[] bytes = character.getBytes(charset);
                        int code = ResultHelpers.toInt(bytes);
                        if (new IntRange(33089, 33983).contains(code)
                                || new IntRange(34975, 39026).contains(code)
                                || new IntRange(39071, 40959).contains(code)
                                || new IntRange(57408, 60068).contains(code)
                        ) {
                            continue;
                        }
                        message = this.context.getString(R.string.validation_invalid_character_label, new Object[]{this.label});
                        errors.add(message);
                        break;
                    }
                }
            }
        }
        return errors;
    }
}
