/*
 * Walks a logged-in session from the splash-built home screen to the charge screen, with the
 * customer's value type set to MONEY_TRANSFER so that the first inner tab is the bank account tab.
 * setUp keeps the backend's sdk state object, the charge activity, the tab fragment and its data
 * binding in fields shared by the tests. Each charge test fills in the amount, presses charge,
 * passes the web pass code step through Screens.passCode, and then checks both the screen and the
 * balance and transactions in the backend's state. The tab test reopens the screen to see which
 * tab it remembers.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabBankAccountChargeBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.ChargeActivity;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.web.WebAuthResponse;

/**
 * A customer with a bank account (money transfer value) charges from it on the charge screen's bank tab: the amount,
 * the pass code on the web page (the browser is the test), the deposit with the token it gives, the complete screen.
 */
@RunWith(AppTestRunner.class)
public class BankAccountChargeScreenTest {

    /**
     * Supplies the driver whose backend and activity list every step uses. Being a rule, it is set
     * up before setUp runs.
     */
    @Rule public final SdkUser.Session session = new SdkUser.Session();

    /**
     * The nested object itself rather than a copy, so reads after a charge see the balance the
     * backend wrote.
     */
    private JSONObject sdk;
    private FragmentActivity charge;
    private Fragment tab;
    private CaldaToFragmentInnerTabBankAccountChargeBinding form;

    @Before
    public void setUp() throws Exception {
        sdk = session.driver.backend.state.getJSONObject("sdk");
        // Set before the home screen starts, because the status the app reads from then on decides
        // the value type.
        sdk.getJSONObject("customerStatus").put("valueType", "MONEY_TRANSFER");
        FragmentActivity home = (FragmentActivity) session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        charge = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeChargeButton);
        assertTrue(charge instanceof ChargeActivity);
        // page returns the charge screen's fragment. Its first child is the tab shown first, which
        // must be the bank account tab for the form binding below.
        tab = page(charge).getChildFragmentManager().getFragments().get(0);
        assertTrue(AppDriver.describe(charge), tab instanceof InnerTabBankAccountChargeFragment);
        form = DataBindingUtil.getBinding(tab.requireView());
    }

    @Test
    public void chargeFromTheBankAccountRaisesTheBalance() throws Exception {
        form.charge3000View.performClick();
        form.chargeButton.performClick();
        // Runs the work posted to the main looper by the clicks, so the charge request has gone
        // out before the pass code step.
        shadowOf(Looper.getMainLooper()).idle();

        // the pass code on the web page; the flow gives the deposit's token
        Intent result = Screens.passCode(session.driver, charge, "DEPOSIT");

        Screens.waitFor(session.driver, () -> page(charge) instanceof ChargeCompleteFragment);
        // 3000 formatted with a thousands separator and the yen sign.
        assertTrue(AppDriver.describe(charge), AppDriver.texts(charge.getWindow().getDecorView()).contains("3,000円"));
        String token = ((WebAuthResponse.SimpleAuthSuccess) result.getSerializableExtra("RESULT")).getAuthenticationToken();
        // The headers map holds a list of values per name, so a single value prints in brackets.
        // The token is sent bare, with no scheme before it.
        assertEquals("[" + token + "]", String.valueOf(session.driver.backend.last("/v1/transactions/deposit").headers.get("Authorization")));
        // 12000 before the charge, plus 3000, gives 15000. The unchanged 12000 in the refusal test
        // shows the starting balance.
        assertEquals(15000, sdk.getLong("balance"));
        // The newest transaction sits at index 0.
        assertEquals("DEPOSIT", sdk.getJSONArray("transactions").getJSONObject(0).getString("transactionType"));
    }

    /** A typed amount that would take the balance over its limit is refused by the server; the balance stays. */
    @Test
    public void amountAboveTheLimitIsRefused() throws Exception {
        form.chargeEditText.setText("250000");
        // Lets the typed amount reach the form before the charge button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        form.chargeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.passCode(session.driver, charge, "DEPOSIT");
        // The dialog is expected as the tab's first child fragment. The check is whether its
        // window shows the SDK finish message.
        Callable<Boolean> refused = () -> AppDriver.texts(((DialogFragment) tab.getChildFragmentManager().getFragments().get(0))
                .requireDialog().getWindow().getDecorView()).contains(charge.getString(R.string.coin_plus_dialog_finish_sdk_check_message));
        Screens.waitFor(session.driver, refused);

        assertTrue(AppDriver.describe(charge), refused.call());
        // The refusal came from the server: the typed amount did reach the deposit request.
        assertTrue(session.driver.backend.last("/v1/transactions/deposit").body.contains("250000"));
        assertEquals(12000, sdk.getLong("balance"));
        // After the refusal the screen stays on the charge form rather than moving to the complete
        // screen.
        assertTrue(AppDriver.describe(charge), page(charge) instanceof ChargeFragment);
    }

    /** The charge screen opens on the cash register tab the customer chose last; switching to the bank tab lists the accounts. */
    @Test
    public void theBankTabListsTheAccountsWhenSwitchedTo() throws Exception {
        CaldaToFragmentChargeBinding tabs = DataBindingUtil.getBinding(page(charge).requireView());
        // Picks the cash register tab, the choice a new charge screen should open on.
        tabs.cashRegisterChargeTab.performClick();
        // A copy of the same intent starts a second charge activity, so the remembered tab is read
        // on a fresh screen.
        FragmentActivity again = (FragmentActivity) session.driver.run(new Intent(charge.getIntent()), Duration.ofSeconds(4));
        CaldaToFragmentChargeBinding againTabs = DataBindingUtil.getBinding(page(again).requireView());
        // Index 1 is the cash register tab, and index 0, checked below, is the bank tab.
        assertEquals(1, againTabs.pager.getCurrentItem());

        againTabs.bankAccountChargeTab.performClick();
        Fragment bank = page(again).getChildFragmentManager().getFragments().get(0);
        CaldaToFragmentInnerTabBankAccountChargeBinding bankForm = DataBindingUtil.getBinding(bank.requireView());
        // The spinner gets its adapter only once the accounts have loaded, so the count is read
        // after that.
        Screens.waitFor(session.driver, () -> bankForm.chargeBankAccountSelectSpinner.getAdapter() != null);
        assertEquals(0, againTabs.pager.getCurrentItem());
        assertEquals(sdk.getJSONArray("bankAccounts").length(), bankForm.chargeBankAccountSelectSpinner.getAdapter().getCount());
    }

    private static Fragment page(FragmentActivity charge) {
        // The activity's first fragment hosts the screens, and its first child is the one showing.
        return charge.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }
}
