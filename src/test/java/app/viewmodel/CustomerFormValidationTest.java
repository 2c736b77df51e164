/*
 * Checks the field checks of the registration view models. Each check returns whether the input
 * passed and records per-field flags and messages, either in LiveData or in the shared
 * FormErrorState. A Focus or BirthDateCheckMode argument picks the fields a call checks. The main
 * looper is idled before the LiveData values are read.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import net.velnebex.passport.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;
import app.handler3.TaggedHandler;
import jp.caldato.core.android.data.network.GetCustomerStatusResponse;
import jp.caldato.sdk.android.R;
import repository.CustomerRepository;

/** The input rules of the SDK's customer forms: the account name screen and the fund transfer registration. */
@RunWith(AppTestRunner.class)
public class CustomerFormValidationTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Each name field is flagged for its own errors; a too long name flags both; a field not checked keeps its error. */
    @Test
    public void namesAndKana() {
        // One view model serves every check in this test, so flags from an earlier call remain
        // until a later call changes them.
        CustomerRegistrationViewModel names = new CustomerRegistrationViewModel(app, new CaldaToRepository(), "token");

        // A hiragana last name with a katakana first name fails under Focus.All. Only the last
        // name flag is set, and the message names the last name hint.
        assertFalse(names.validateKanaName("やまだ", "タロウ", CustomerRegistrationViewModel.Focus.All));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, names.getLastNameKatakanaInvalid().getValue());
        assertEquals(false, names.getFirstNameKatakanaInvalid().getValue());
        assertEquals(app.getString(R.string.validation_katakana, app.getString(R.string.katakana_last_name_hint)),
                names.getKatakanaErrorMessage().getValue());
        // Only the first name is checked. The last name flag left by the call above keeps the
        // result false, although both names are now katakana.
        assertFalse(names.validateKanaName("ヤマダ", "タロウ", CustomerRegistrationViewModel.Focus.FirstName));
        // Checking the last name clears its flag, so no field is in error and the call passes.
        assertTrue(names.validateKanaName("ヤマダ", "タロウ", CustomerRegistrationViewModel.Focus.LastName));

        // 11 + 10 = 21 characters go past the combined limit of 20. Both kanji fields are flagged,
        // and the message names both labels and 20.
        assertFalse(names.validateKanjiName("山田山田山田山田山田山", "太郎太郎太郎太郎太郎",
                GetCustomerStatusResponse.ValueType.PREPAID, CustomerRegistrationViewModel.Focus.All));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, names.getLastNameKanjiInvalid().getValue());
        assertEquals(true, names.getFirstNameKanjiInvalid().getValue());
        assertEquals(app.getString(R.string.validation_total_length_over, app.getString(R.string.registration_last_name),
                app.getString(R.string.registration_first_name), 20), names.getKanjiErrorMessage().getValue());
    }

    /** Postal code: seven half-width digits. Date of birth: the field checked and the fields already in error. */
    @Test
    public void postalCodeAndDateOfBirth() {
        RegistrationViewModel form = new RegistrationViewModel.Factory(app, new ServiceGateway(0), new CustomerRepository(),
                new ServiceGateway(12), new TaggedHandler((Object) null, 0)).create(RegistrationViewModel.class);
        // The state object is fetched once, and the assertions below read its fields after each
        // check, so the checks update this same object.
        FormErrorState errors = form.getFormState().getValue();

        // An empty postal code gives the selection-required message.
        assertFalse(form.validatePostalCode(""));
        assertEquals(app.getString(R.string.validation_selection_required), errors.postalCodeErrorTextView);
        // Here the hyphen is not allowed: "123-4567" fails as non-numeric.
        assertFalse(form.validatePostalCode("123-4567"));
        assertEquals(app.getString(R.string.validation_numeric), errors.postalCodeErrorTextView);
        assertTrue(form.validatePostalCode("1234567"));
        // Passing sets the message to an empty string.
        assertEquals("", errors.postalCodeErrorTextView);

        form.dateOfBirthYear.setValue("199");
        form.dateOfBirthMonth.setValue("");
        // Year mode flags the three-digit year but leaves the empty month unflagged.
        assertFalse(form.validateBirthDate(RegistrationViewModel.BirthDateCheckMode.Year));
        assertTrue(errors.isDateOfBirthYearError);
        assertFalse(errors.isDateOfBirthMonthError);
        form.dateOfBirthYear.setValue("1990");
        form.dateOfBirthMonth.setValue("2");
        form.dateOfBirthDate.setValue("30");
        // 1990 is not a leap year, and February has no 30th. In Submit mode this sets no field
        // flag; the invalid-date message alone reports it.
        assertFalse(form.validateBirthDate(RegistrationViewModel.BirthDateCheckMode.Submit));
        assertFalse(errors.isDateOfBirthYearError || errors.isDateOfBirthMonthError || errors.isDateOfBirthDateError);
        assertEquals(app.getString(R.string.validation_invalid_date), errors.dateOfBirthErrorTextView);
        form.dateOfBirthDate.setValue("28");
        // February 28 passes and sets the date message back to "".
        assertTrue(form.validateBirthDate(RegistrationViewModel.BirthDateCheckMode.Submit));
        assertEquals("", errors.dateOfBirthErrorTextView);
    }
}
