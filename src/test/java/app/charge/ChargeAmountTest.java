/*
 * Checks ChargeViewModelImpl's charge amount under the app's test runner. Quick-add sums into the
 * current value and stops at the configured maximum. Validation reports one message for each kind
 * of input. Each test builds its own view model with a fresh SavedStateHandle and event handlers.
 */
package app.charge;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import net.velnebex.passport.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.ui.ScreenEventHandler;
import jp.caldato.sdk.android.R;

/** The charge amount input of the charge screens (ChargeViewModelImpl): quick-add up to the limit, the amount's form. */
@RunWith(AppTestRunner.class)
public class ChargeAmountTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void quickAddStopsAtTheChargeLimit() {
        ChargeViewModelImpl charge = new ChargeViewModelImpl(app, new SavedStateHandle(), new ScreenEventHandler(), new ScreenEventHandler());
        // The start value carries a thousands separator. The expected "6000" shows that the comma
        // is dropped, 5000 is added (1,000 + 5,000 = 6,000), and the sum is written back without
        // separators.
        charge.getChargeValue().setValue("1,000");
        charge.addChargeAmount(5000);
        assertEquals("6000", charge.getChargeValue().getValue());
        // 6000 + 100000 goes past the coin_plus_charge_max_amount resource, so the value becomes
        // exactly that limit as a plain digit string.
        charge.addChargeAmount(100000);
        assertEquals(String.valueOf(app.getResources().getInteger(R.integer.coin_plus_charge_max_amount)), charge.getChargeValue().getValue());
    }

    @Test
    public void amountMustBeHalfWidthDigits() {
        ScreenEventHandler errors = new ScreenEventHandler();
        // One handler fills both handler parameters, so a message lands on errors whichever
        // parameter the view model uses.
        ChargeViewModelImpl charge = new ChargeViewModelImpl(app, new SavedStateHandle(), errors, errors);
        // Empty input expects validation_required, and full-width digits or a minus sign expect
        // validation_numeric. "12,000" expects an empty message, so a comma separator passes.
        String[][] cases = {{"", app.getString(R.string.validation_required)}, {"１０００", app.getString(R.string.validation_numeric)},
                {"-500", app.getString(R.string.validation_numeric)}, {"12,000", ""}};
        for (String[] c : cases) {
            charge.getChargeValue().setValue(c[0]);
            charge.validateChargeInput();
            // The input string doubles as the assertion message, naming the failing case.
            assertEquals(c[0], c[1], errors.getErrorMessage().getValue());
        }
    }
}
