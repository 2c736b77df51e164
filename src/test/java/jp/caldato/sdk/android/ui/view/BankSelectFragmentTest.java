package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.caldato.FundTransferAccountRegistrationArgs;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.BankBranchSelectActivity;

/**
 * Fund transfer account registration: after the customer data is confirmed a bank is chosen from the backend's list;
 * its direct debit contract site (where the branch and account are entered) opens in the branch select screen.
 */
@RunWith(AppTestRunner.class)
public class BankSelectFragmentTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        SdkUser.logIn();
    }

    @After
    public void tearDown() {
        SdkUser.logOut();
    }

    @Test
    public void chosenBankOpensItsContractSite() throws Exception {
        Activity confirm = driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity")
                .putExtras(new FundTransferAccountRegistrationArgs("FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM", false, false)
                        .getArguments()), Duration.ofMillis(500));
        Screens.waitFor(driver, () -> driver.backend.last("/v1/customers") != null);
        confirm.findViewById(R.id.update_button).performClick();
        Screens.waitFor(driver, () -> AppDriver.texts(confirm.getWindow().getDecorView()).contains("サンプル銀行"));
        assertTrue(AppDriver.describe(confirm), screen(confirm, R.id.nav_fund_transfer_account_registration_fragment) instanceof BankSelectFragment);

        assertTrue(Screens.tap(confirm.getWindow().getDecorView(), "サンプル銀行"));
        Screens.waitFor(driver, () -> driver.opened.get(driver.opened.size() - 1) instanceof BankBranchSelectActivity);
        Activity branch = driver.opened.get(driver.opened.size() - 1);

        assertEquals("0001", driver.backend.last("/v1/direct-debit/contract-url").param("contractId"));
        assertTrue(AppDriver.describe(branch), branch instanceof BankBranchSelectActivity);
        WebView site = findWebView(branch.getWindow().getDecorView());
        Screens.waitFor(driver, () -> shadowOf(site).getLastLoadedUrl() != null);
        String url = shadowOf(site).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + backend.Backend.PORT + "/v1/direct-debit/contract-site?contractId=0001"));
    }

    private static Fragment screen(Activity activity, int host) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
