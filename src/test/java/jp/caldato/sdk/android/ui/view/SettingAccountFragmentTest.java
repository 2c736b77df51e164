package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import jp.caldato.sdk.android.R;

/** Settings, account information: each item is edited on its own screen, saved at the backend and shown again. */
@RunWith(AppTestRunner.class)
public class SettingAccountFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity account;

    @Before
    public void setUp() throws Exception {
        // the settings screen opens it so once the simple authentication has given a token
        account = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.SettingAccountActivity")
                .putExtra("authenticationToken", "auth-token"), Duration.ofMillis(500));
        Screens.waitFor(session.driver, () -> AppDriver.texts(screen().requireView()).contains("Hanako"));
    }

    @Test
    public void nicknameIsSavedAndShownAgain() throws Exception {
        open(R.string.coin_plus_nickname);
        type(R.id.nickname_text, "Hana");
        click(R.id.save_button);
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountFragment && AppDriver.texts(screen().requireView()).contains("Hana"));

        assertEquals("Hana", customer().getString("nickname"));
        assertTrue(screen() instanceof SettingAccountFragment);
        assertTrue(AppDriver.texts(screen().requireView()).toString(), AppDriver.texts(screen().requireView()).contains("Hana"));
    }

    /** The list shows the stored items; the date of birth (an API date, "1990-04-01") in the screens' date form. */
    @Test
    public void listShowsTheStoredDateOfBirth() {
        assertTrue(AppDriver.texts(screen().requireView()).toString(), AppDriver.texts(screen().requireView()).contains("1990年4月1日"));
    }

    /** A blank nickname is refused on the screen with the required-input message; nothing is sent. */
    @Test
    public void blankNicknameIsRefused() throws Exception {
        open(R.string.coin_plus_nickname);
        type(R.id.nickname_text, " ");
        click(R.id.save_button);

        assertNull(session.driver.backend.last("/v1/customers/nickname"));
        assertEquals(account.getString(R.string.validation_required),
                ((TextView) screen().requireView().findViewById(R.id.error_label)).getText().toString());
    }

    private JSONObject customer() throws Exception {
        return session.driver.backend.state.getJSONObject("sdk").getJSONObject("customer");
    }

    /** Taps the row of the account list with this title. */
    private void open(int title) throws Exception {
        ListView list = (ListView) screen().requireView().findViewById(R.id.setting_view_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppDriver.texts(row).contains(account.getString(title))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                Screens.waitFor(session.driver, () -> screen() != null && !(screen() instanceof SettingAccountFragment) && screen().getView() != null);
                return;
            }
        }
        throw new AssertionError("no row " + account.getString(title));
    }

    private void type(int id, String text) throws Exception {
        ((EditText) screen().requireView().findViewById(id)).setText(text);
        session.driver.follow(Duration.ofMillis(200));
    }

    /** Taps the button; the app runs until the screen is left or shows an error. */
    private void click(int id) throws Exception {
        Fragment before = screen();
        before.requireView().findViewById(id).performClick();
        Screens.waitFor(session.driver, () -> screen() != null && screen() != before && screen().getView() != null
                || ((TextView) before.requireView().findViewById(R.id.error_label)).getText().length() > 0);
    }

    private Fragment screen() {
        Fragment host = ((FragmentActivity) account).getSupportFragmentManager().findFragmentById(R.id.nav_setting_account_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
