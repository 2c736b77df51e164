package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void chargeFromTheBankAccountRaisesTheBalance() throws Exception {
        JSONObject sdk = session.driver.backend.state.getJSONObject("sdk");
        sdk.getJSONObject("customerStatus").put("valueType", "MONEY_TRANSFER");
        FragmentActivity home = (FragmentActivity) session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        FragmentActivity charge = (FragmentActivity) HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeChargeButton);
        assertTrue(charge instanceof ChargeActivity);
        Fragment tab = page(charge).getChildFragmentManager().getFragments().get(0);
        assertTrue(AppDriver.describe(charge), tab instanceof InnerTabBankAccountChargeFragment);
        CaldaToFragmentInnerTabBankAccountChargeBinding form = DataBindingUtil.getBinding(tab.requireView());
        form.charge3000View.performClick();
        form.chargeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the pass code on the web page; the flow gives the deposit's token
        Intent result = Screens.passCode(session.driver, charge, "DEPOSIT");

        Screens.waitFor(session.driver, () -> page(charge) instanceof ChargeCompleteFragment);
        assertTrue(AppDriver.describe(charge), AppDriver.texts(charge.getWindow().getDecorView()).contains("3,000円"));
        String token = ((WebAuthResponse.SimpleAuthSuccess) result.getSerializableExtra("RESULT")).getAuthenticationToken();
        assertEquals("[" + token + "]", String.valueOf(session.driver.backend.last("/v1/transactions/deposit").headers.get("Authorization")));
        assertEquals(15000, sdk.getLong("balance"));
        assertEquals("DEPOSIT", sdk.getJSONArray("transactions").getJSONObject(0).getString("transactionType"));
    }

    private static Fragment page(FragmentActivity charge) {
        return charge.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }
}
