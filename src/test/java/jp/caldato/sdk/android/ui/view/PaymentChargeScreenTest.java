/*
 * Reaches the SDK charge screens from the home in three tests. The payment card's QR leads to a
 * bank charge confirmed by pass code. The same path is used to check window brightness. The home
 * charge button leads to the fee-free hint and back. Each test edits the backend's state before
 * the home starts, then follows screens with page, which reads the navigation host's primary
 * fragment, and picks buttons with find. tearDown clears the payment-token repository after every
 * test.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.payment.RepositoryHolder;
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeHintBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabBankAccountChargeBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentChargeBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

/** The charge screens of the payment QR: a bank charge from the QR, and the fee-free hint of the charge screen. */
@RunWith(AppTestRunner.class)
public class PaymentChargeScreenTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    /**
     * JUnit runs this after each test, a failing one included.
     */
    @After
    public void tearDown() {
        // the SDK's watched payment tokens are process-wide
        RepositoryHolder.repository.clearAll();
    }

    @Test
    public void chargeFromThePaymentQrRaisesTheBalanceAndReturnsToTheQr() throws Exception {
        // Every media source gets a MediaInfo with a 300 ms duration and no preparation delay, so
        // the payment screens can play sounds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        JSONObject sdk = session.driver.backend.state.getJSONObject("sdk");
        // The customer status is set before the home starts, so the SDK reads MONEY_TRANSFER from
        // its first fetch.
        sdk.getJSONObject("customerStatus").put("valueType", "MONEY_TRANSFER");
        FragmentActivity home = (FragmentActivity) session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        FragmentActivity payment = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeCardView.homeCardBaseView);
        assertTrue(AppDriver.describe(payment), page(payment) instanceof PaymentQrFragment);
        ((CaldaToFragmentPaymentQrBinding) DataBindingUtil.getBinding(page(payment).requireView())).paymentQrChargeButton.performClick();
        // The charge screen loads the bank accounts, so the form is used only after that request
        // has been recorded.
        Screens.waitFor(session.driver, () -> page(payment) instanceof PaymentChargeFragment && session.driver.backend.last("/v1/bank-accounts") != null);

        View form = page(payment).requireView();
        ((CaldaToFragmentPaymentChargeBinding) DataBindingUtil.getBinding(form)).paymentCharge3000View.performClick();
        // The first PrimaryColorButton in depth-first order is taken as the charge's submit
        // button.
        find(form, PrimaryColorButton.class).performClick();
        // Idling the main looper runs the work the click posted, so the activity started for a
        // result exists before passCode reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // passCode acts as the browser for the DEPOSIT function and hands the result back to the
        // payment activity.
        Screens.passCode(session.driver, payment, "DEPOSIT");

        Screens.waitFor(session.driver, () -> page(payment) instanceof ChargeCompleteFragment);
        // 3,000円 is the amount chosen with paymentCharge3000View, shown with a thousands
        // separator.
        assertTrue(AppDriver.describe(payment), AppDriver.texts(payment.getWindow().getDecorView()).contains("3,000円"));
        // The balance starts at 12000, so after the 3000 deposit it is 12000 + 3000 = 15000 in the
        // live state object.
        assertEquals(15000, sdk.getLong("balance"));
        // The completion screen's first PrimaryColorButton leads back to the QR.
        find(page(payment).requireView(), PrimaryColorButton.class).performClick();
        Screens.waitFor(session.driver, () -> page(payment) instanceof PaymentQrFragment);
        assertTrue(AppDriver.describe(payment), page(payment) instanceof PaymentQrFragment);
    }

    /** The QR lights the screen fully; the charge screen it opens gives the window its own brightness back. */
    @Test
    public void chargeFromThePaymentQrGivesTheBrightnessBack() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        session.driver.backend.state.getJSONObject("sdk").getJSONObject("customerStatus").put("valueType", "MONEY_TRANSFER");
        FragmentActivity home = (FragmentActivity) session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        FragmentActivity payment = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeCardView.homeCardBaseView);
        // BRIGHTNESS_OVERRIDE_FULL is 1.0f and BRIGHTNESS_OVERRIDE_NONE is -1.0f, and a delta of 0
        // requires the exact value.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, payment.getWindow().getAttributes().screenBrightness, 0f);

        ((CaldaToFragmentPaymentQrBinding) DataBindingUtil.getBinding(page(payment).requireView())).paymentQrChargeButton.performClick();
        Screens.waitFor(session.driver, () -> page(payment) instanceof PaymentChargeFragment);
        // Brightness is checked as soon as the charge fragment is primary, while the same payment
        // activity stays open.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, payment.getWindow().getAttributes().screenBrightness, 0f);
    }

    /** A fee-free condition for charges: the bank tab of the charge screen links to the hint, which tells it. */
    @Test
    public void feeFreeHintOpensFromTheBankChargeAndCloses() throws Exception {
        JSONObject sdk = session.driver.backend.state.getJSONObject("sdk");
        sdk.getJSONObject("customerStatus").put("valueType", "MONEY_TRANSFER");
        // The added condition has a fixed amount of 10000 and 2 grant times; the hint text below
        // is built from these values.
        sdk.getJSONObject("withdrawalFeeCriteria").getJSONArray("freeRightGrantConditions").put(new JSONObject()
                .put("grantConditionType", "OVER_DEPOSIT").put("grantConditionFixedAmount", 10000).put("grantTimes", 2));
        FragmentActivity home = (FragmentActivity) session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        FragmentActivity charge = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeChargeButton);
        // The charge screen's first child fragment is taken as the bank account tab.
        Fragment tab = page(charge).getChildFragmentManager().getFragments().get(0);
        CaldaToFragmentInnerTabBankAccountChargeBinding form = DataBindingUtil.getBinding(tab.requireView());
        // Visibility is asserted separately, because performClick would run the listener even on a
        // hidden view.
        assertEquals(View.VISIBLE, form.chargeFeeFreeHintLink.getVisibility());
        form.chargeFeeFreeHintLink.performClick();
        Screens.waitFor(session.driver, () -> page(charge) instanceof ChargeHintFragment);
        // The fixed amount 10000 appears as 10,000円 and grantTimes 2 as 月2回.
        assertTrue(AppDriver.describe(charge), AppDriver.texts(charge.getWindow().getDecorView()).contains("10,000円以上のチャージ：月2回まで手数料無料"));

        ((CaldaToFragmentChargeHintBinding) DataBindingUtil.getBinding(page(charge).requireView())).chargeHintCloseButton.performClick();
        // Closing the hint pops back to ChargeFragment in the same activity.
        Screens.waitFor(session.driver, () -> page(charge) instanceof ChargeFragment);
        assertTrue(AppDriver.describe(charge), page(charge) instanceof ChargeFragment);
    }

    /** The screen shown in the activity's navigation host. */
    private static Fragment page(FragmentActivity activity) {
        // If the activity has no fragments yet, get(0) throws, and Screens.waitFor treats that as
        // the condition not holding.
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The search is pre-order depth-first: the view itself is checked before its children, and the
     * loop never runs for a non-group view. It returns null when nothing of the type is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
