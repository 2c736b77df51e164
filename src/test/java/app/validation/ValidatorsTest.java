/*
 * Checks the registration form validators built with the Robolectric application context. Each
 * validate call returns a list of error messages, empty when the input passes. Messages come from
 * string resources filled with the field label given at construction.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import net.velnebex.passport.android.R;

/** The input rules of the registration forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void katakanaNameAcceptsKatakanaOnly() {
        // The label "セイ" only fills the error message.
        KatakanaValidator validator = new KatakanaValidator(context, "セイ");
        assertTrue(validator.validate("ヤマダ").isEmpty());
        // Hiragana input fails with exactly one message naming the label.
        List<String> errors = validator.validate("やまだ");
        assertEquals(1, errors.size());
        assertEquals(context.getString(R.string.validation_katakana, "セイ"), errors.get(0));
    }

    @Test
    public void charsetRejectsSymbolsOutsideShiftJisLevels() {
        // The label "氏名" fills the invalid character message.
        CharsetValidator validator = new CharsetValidator(context, "氏名", true);
        assertTrue(validator.validate("山田太郎").isEmpty());
        // "≒" is a Shift_JIS symbol the rule lists as not allowed.
        List<String> errors = validator.validate("山田≒");
        assertEquals(1, errors.size());
        assertEquals(context.getString(R.string.validation_invalid_character_label, "氏名"), errors.get(0));
        // A single space also gives one error.
        assertEquals(1, validator.validate(" ").size());
    }

    @Test
    public void dateRejectsRolledOverAndTooEarlyDates() {
        DateValidator validator = new DateValidator(context, "年", "月", "日", true, true, true);
        // 2000 is divisible by 400 and so a leap year, making February 29 valid.
        assertTrue(validator.validateDate("2000", "2", "29").isEmpty());
        String invalid = context.getString(R.string.validation_invalid_date);
        // 2023 is not a leap year, and February 30 would roll over to March 2; the validator
        // rejects it as invalid.
        assertEquals(invalid, validator.validateDate("2023", "2", "30").get(0));
        // 1899-12-31 is a real date, yet it is rejected with the same invalid-date message because
        // it is too early.
        assertEquals(invalid, validator.validateDate("1899", "12", "31").get(0));
        // A three-digit year gives first a length message asking for 4 digits of the year label.
        assertEquals(context.getString(R.string.validation_year_length, 4, "年"),
                validator.validateDate("123", "1", "1").get(0));
    }

    @Test
    public void phoneNumberIsNormalisedBeforeTheCheck() {
        MultiFormValidator validator = new MultiFormValidator(context, 0);
        // Full-width digits and hyphens pass, so the input is normalised before the format check;
        // here it gives 09012345678, eleven digits starting with 0.
        assertTrue(validator.validate("０９０-１２３４-５６７８").isEmpty());
        // Ten digits not starting with 0 fail the phone format with one message.
        List<String> errors = validator.validate("1234567890");
        assertEquals(1, errors.size());
        assertEquals(context.getString(R.string.validation_phone_format), errors.get(0));
        // Empty input gives validation_required as the first message.
        assertEquals(context.getString(R.string.validation_required), validator.validate("").get(0));
    }

    @Test
    public void postalCodeNeedsSevenDigits() {
        AddressFieldValidator validator = new AddressFieldValidator(1, context, true);
        // "123-4567" passes, so the hyphen does not count against the seven digits.
        assertTrue(validator.validate("123-4567").isEmpty());
        List<String> errors = validator.validate("12345");
        // "12345" has five digits. The length message for 7 is the last error, so other messages
        // may come before it.
        assertEquals(context.getString(R.string.validation_digits_length, 7), errors.get(errors.size() - 1));
    }
}
