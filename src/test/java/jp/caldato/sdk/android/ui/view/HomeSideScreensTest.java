/*
 * Checks the activities the SDK home puts over itself. openHome runs the splash with HomeArgs
 * whose third value marks the SDK as just started; with it set, the run ends on the
 * promote-registration or the cash register charge appeal screen, depending on what the test
 * stored in SecurePreferences beforehand, and each of those tests checks the displayed flag
 * afterwards. With it unset, the home is returned, and taps through HomeScreenTest.openFromHome
 * open a notice detail or the wallet download appeal.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationListItemBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.AppealCashRegisterChargeActivity;
import jp.caldato.sdk.android.ui.AppealDownloadAirWalletActivity;
import jp.caldato.sdk.android.ui.HomePromoteRegistrationActivity;
import jp.caldato.sdk.android.ui.NotificationActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/** The screens the SDK home opens on top of itself: by the customer's state, or from a tap. */
@RunWith(AppTestRunner.class)
public class HomeSideScreensTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void aPrepaidCustomerIsPromotedToRegisterWhenTheSdkStarts() throws Exception {
        SecurePreferences preferences = new SecurePreferences();
        preferences.remove(StorageKey.PROMOTE_REGISTRATION_DISPLAYED); // a login that has not seen it yet
        Activity promote = openHome(true);
        assertTrue(AppDriver.describe(promote), promote instanceof HomePromoteRegistrationActivity);
        // After the screen shows, PROMOTE_REGISTRATION_DISPLAYED must read true, with false as the
        // default when the key is absent.
        assertTrue(preferences.readBoolean(StorageKey.PROMOTE_REGISTRATION_DISPLAYED, false));
        // its close button takes the customer back to the home
        ((HomePromoteRegistrationFragment) ((FragmentActivity) promote).getSupportFragmentManager().getFragments().get(0))
                .binding.homePromoteRegistrationCloseButton.performClick();
        // Lets the close take effect before the activity is checked to be finishing.
        session.driver.follow(Duration.ofSeconds(1));
        assertTrue(promote.isFinishing());
    }

    @Test
    public void theCashRegisterChargeIsAppealedWhereTheMerchantTakesIt() throws Exception {
        // what the SDK's start fetched from the backend (CashRegisterChargeTask)
        JSONObject merchant = session.driver.backend.state.getJSONObject("sdk").getJSONObject("cashRegisterChargeMerchant");
        SecurePreferences preferences = new SecurePreferences();
        // The stored flag and name copy the backend's answer, so the merchant name on the appeal
        // screen can be compared with the backend's value below.
        preferences.writeBoolean(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG, merchant.getBoolean("merchantFlag"));
        preferences.writeString(StorageKey.CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME, merchant.getString("cashRegisterDepositMerchantName"));
        Activity appeal = openHome(true);
        assertTrue(AppDriver.describe(appeal), appeal instanceof AppealCashRegisterChargeActivity);
        assertTrue(AppDriver.texts(appeal.getWindow().getDecorView()).toString().contains(merchant.getString("cashRegisterDepositMerchantName")));
        // After the appeal shows, CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED must read true, with
        // false as the default when absent.
        assertTrue(preferences.readBoolean(StorageKey.CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED, false));
    }

    @Test
    public void aNoticeRowOpensItsDetail() throws Exception {
        Activity home = openHome(false);
        // The first row of the notice list; its data binding gives the tappable row view.
        CaldaToIncludeHomeNotificationListItemBinding row = DataBindingUtil.getBinding(HomeScreenTest.homeBinding(home).homeNotificationList.getChildAt(0));
        Activity detail = HomeScreenTest.openFromHome(session.driver, home, row.homeNotificationListItemView);
        assertTrue(AppDriver.describe(detail), detail instanceof NotificationActivity);
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("10,000 yen was charged."));
    }

    @Test
    public void remittanceWithoutTheWalletAppOffersItsDownload() throws Exception {
        Activity home = openHome(false);
        // The remittance button is an included layout; its base view takes the tap.
        Activity appeal = HomeScreenTest.openFromHome(session.driver, home, HomeScreenTest.homeBinding(home).homeRemittanceButton.homeButtonBaseView);
        assertTrue(AppDriver.describe(appeal), appeal instanceof AppealDownloadAirWalletActivity);
    }

    private Activity openHome(boolean sdkJustStarted) throws Exception {
        // Only the third value varies between the tests; the first two stay false.
        HomeArgs args = new HomeArgs(false, false, sdkJustStarted);
        return session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), args), Duration.ofSeconds(6));
    }
}
