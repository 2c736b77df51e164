/*
 * Exercises the main screen's membership card tab. Tests cover what it shows for a pay-registered
 * member, the register and affiliate paths for a member without a pay setting, the nearby-shop bar
 * fed by location fixes, and a payment started from the PIN screen. Pay members come from
 * PayMember.agreed with a payment method and an auth type. Most checks read the intent of the next
 * started activity instead of following it.
 */
package net.velnebex.passport.android.view.fragment.membershipcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.PinAuthenticationFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;
import java.time.Duration;
import java.util.Collections;

import app.client.AppHelper;
import app.storage.FakeAndroidKeyStore;

/** The membership card tab: barcode, miles and points, and the pay button (PIN, then the payment SDK). */
@RunWith(AppTestRunner.class)
public class MembershipCardTest {

    /**
     * Runs after every test so the fake key store provider and its keys do not carry over;
     * removing a provider that was never added leaves Security as it was.
     */
    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void cardTabShowsTheMemberAndItsPayButton() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "PIN");
        JSONObject account = driver.backend.state.getJSONObject("accounts").getJSONObject(PayMember.BARCODE_NO);
        // Seeds the totals; 450 points and lifeMile 15230, shown as 15,230, are checked on the
        // card.
        account.put("totalMile", 1200).put("targetMile", 3000).put("shoppingPoint", 450).put("lifeMile", 15230);
        Activity top = driver.run(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), Duration.ofSeconds(3));
        BottomNavigationView tabs = top.findViewById(R.id.bottom_nav_view);
        // Looks up the bottom menu item at the card tab's index and selects it by id.
        tabs.setSelectedItemId(tabs.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).getItemId());
        driver.follow(Duration.ofSeconds(3));

        // The card's user info request carries the pay member's UUID.
        assertEquals(PayMember.UUID, driver.backend.last("/passport/api/getUserInfo").param("UUID"));
        String texts = PayMember.texts(top);
        // Expects the number grouped by spaces, the shopping points and lifeMile with a thousands
        // separator.
        assertTrue(texts, texts.contains("2000 0000 0001 7") && texts.contains("450") && texts.contains("15,230"));
        top.findViewById(R.id.membershipPayActionButton).performClick();
        // The pay button opens the PIN screen in a ModalActivity and passes on the payment method,
        // here PREPAID.
        Intent pin = shadowOf(top).getNextStartedActivity();
        assertEquals(ModalActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(PinAuthenticationFragment.class, pin.getSerializableExtra("fragmentClass"));
        assertEquals("PREPAID", pin.getStringExtra(PaySetting.KEY_PAYMENT_METHOD));
    }

    /** A member without a pay setting: the register icon leads to the pay appeal; the affiliate row opens its help page. */
    @Test
    public void memberWithoutPaySettingSeesTheRegisterIconAndTheAffiliateRow() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.openTab(MainActivityState.MEMBERSHIP_CARD);

        View icon = main.findViewById(R.id.membershipPayRegisterIcon);
        assertTrue(icon.isShown());
        icon.performClick();
        Intent appeal = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentUseAppealFragment.class, appeal.getSerializableExtra("fragmentClass"));

        ViewGroup row = main.findViewById(R.id.membershipHistoryLayout);
        assertEquals("Become an affiliate", ((TextView) row.getChildAt(0)).getText().toString());
        row.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL is checked only by its ending, so its host is not fixed here.
        assertTrue(page.getStringExtra("web_view_url"), page.getStringExtra("web_view_url").endsWith("member/affiliate#become"));
    }

    /** A shop near (Store Yurakucho is 0.75 km off): its name shows in a bar that opens the shop search, and a finger on
     *  the barcode still opens its page. In Osaka no shop is near and no bar shows. */
    @Test
    public void nearbyShopBarLeavesTheCardToTheFinger() throws Exception {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.openTab(MainActivityState.MEMBERSHIP_CARD);
        MembershipCardFragment card = (MembershipCardFragment) AppDriver.screen(main);
        // Feeds the fix straight into the fragment's location callback, skipping the real
        // provider.
        card.onResult(fix(35.6695, 139.7680));
        TextView shop = main.findViewById(R.id.membershipTitle);
        // Waits up to three seconds for the bar to be shown with the shop's name.
        assertTrue(AppDriver.until(() -> shop.isShown() && shop.getText().toString().equals("Store Ginza"), Duration.ofSeconds(3)));

        // With the bar shown, a touch on the barcode must still open a web page, and a touch on
        // the bar opens the shop search.
        AppDriver.touch(main.findViewById(R.id.membershipBarcodeLayout));
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.touch(shop);
        assertEquals(ShopSearchFragment.class, shadowOf(main).getNextStartedActivity().getSerializableExtra("fragmentClass"));

        // The second fix has no shop near, so the bar must hide again.
        card.onResult(fix(34.7025, 135.4959));
        assertTrue(AppDriver.until(() -> !shop.isShown(), Duration.ofSeconds(3)));
    }

    /** A fix as the fused location provider hands it to the card. */
    private static LocationResult fix(double latitude, double longitude) {
        Location here = new Location("fused");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Wraps the single location as the result the card's callback receives.
        return LocationResult.create(Collections.singletonList(here));
    }

    /** The coin+ payment after the PIN starts the payment SDK; its licence server refuses, and the PIN screen closes. */
    @Test
    public void coinPlusPaymentIsRefusedByTheLicence() throws Exception {
        // Puts the fake AndroidKeyStore provider first before the app starts, so encrypting the
        // PIN below goes through it; tearDown removes it.
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "COIN_PLUS", "PIN");
        // Stores the PIN encrypted under pinCode so the PIN screen has a code to compare the typed
        // one with.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pinCode", AppHelper.encrypt("135790")).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", PinAuthenticationFragment.class)
                .putExtra(PaySetting.KEY_PAYMENT_METHOD, "COIN_PLUS");
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        ((EditText) top.findViewById(R.id.pin_input_hidden)).setText("135790");
        // No button is pressed: typing the six digits is what starts the check, and the wait lets
        // the payment reach the licence server.
        driver.follow(Duration.ofSeconds(3));

        // Some recorded request path contains licen, so the licence server was called.
        assertTrue(driver.backend.requests.stream().anyMatch(r -> r.path.contains("licen")));
        assertTrue(top.isFinishing());
        // The PIN screen finishes with result code 401 and starts no further screen.
        assertEquals(401, shadowOf(top).getResultCode());
        assertNull(shadowOf(top).getNextStartedActivity());
    }
}
