package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import jp.caldato.sdk.android.R;

/** Settings, "use a gift code": the code typed in is redeemed at the backend and the balance grows. */
@RunWith(AppTestRunner.class)
public class SettingGiftCodeInputFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        settings = Screens.openSettings(session.driver);
        Screens.tap(settings.getWindow().getDecorView(), settings.getString(R.string.coin_plus_settings_apply_gift_code));
        Screens.waitFor(session.driver, () -> screen() instanceof SettingGiftCodeInputFragment);
    }

    @Test
    public void giftCodeIsRedeemed() throws Exception {
        // The balance is read before redeeming, so the check does not depend on the starting
        // amount; for GIFT1000 it must grow by exactly 1000.
        long balance = session.driver.backend.state.getJSONObject("sdk").getLong("balance");
        redeem("GIFT1000");

        assertEquals("GIFT1000", session.driver.backend.last("/v1/gift-codes").param("giftCode"));
        assertEquals(balance + 1000, session.driver.backend.state.getJSONObject("sdk").getLong("balance"));
        assertTrue(AppDriver.describe(settings), screen() instanceof GiftReceiveCompleteFragment);
    }

    /** Nothing typed in: refused on the screen, nothing is sent. */
    @Test
    public void emptyCodeIsRefusedWithItsMessage() throws Exception {
        redeem("");

        // A blank code is refused on the screen, so the backend has no recorded request for this
        // path.
        assertEquals(null, session.driver.backend.last("/v1/gift-codes"));
        assertEquals(settings.getString(R.string.coin_plus_gift_code_error_not_entered), errorLabel());
    }

    /** A code redeemed before: the backend's error code is shown under the input, the screen stays. */
    @Test
    public void usedCodeShowsTheErrorOfItsCode() throws Exception {
        long balance = session.driver.backend.state.getJSONObject("sdk").getLong("balance");
        redeem("USEDGIFT");

        // The backend's error code for a used code is shown through the matching string resource.
        assertEquals(settings.getString(R.string.error_code_10725), errorLabel());
        assertEquals(balance, session.driver.backend.state.getJSONObject("sdk").getLong("balance"));
        assertTrue(screen() instanceof SettingGiftCodeInputFragment);
    }

    private String errorLabel() {
        return ((TextView) screen().requireView().findViewById(R.id.error_label)).getText().toString();
    }

    private void redeem(String code) throws Exception {
        View root = screen().requireView();
        ((EditText) root.findViewById(R.id.apply_gift_code_edit_text)).setText(code);
        // Lets the typed text reach the screen before the button is tapped.
        session.driver.follow(Duration.ofMillis(200));
        root.findViewById(R.id.apply_gift_code_bottom_button).performClick();
        // Both outcomes end the wait, the completion screen or any error text, so the refusal
        // tests can stop too.
        Screens.waitFor(session.driver, () -> screen() instanceof GiftReceiveCompleteFragment || !errorLabel().isEmpty());
    }

    private Fragment screen() {
        Fragment host = ((FragmentActivity) settings).getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
