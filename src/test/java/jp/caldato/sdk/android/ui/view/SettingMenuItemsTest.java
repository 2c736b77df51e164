package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingDepositBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSoundBinding;
import jp.caldato.sdk.android.databinding.CaldaToItemSettingDepositBankAccountListBinding;

/** Settings menu: the payment sound and the charge (deposit) account, each changed on its screen and read back. */
@RunWith(AppTestRunner.class)
public class SettingMenuItemsTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        settings = Screens.openSettings(session.driver);
    }

    /** The sound is turned off, stored, and the screen opened again shows it off. */
    @Test
    public void paymentSoundIsTurnedOffAndReadBack() throws Exception {
        open(R.string.coin_plus_settings_sound_setting, SettingSoundFragment.class);
        CaldaToFragmentSettingSoundBinding sound = DataBindingUtil.getBinding(screen().requireView());
        // The sound starts out on, so the click below must turn it off.
        assertTrue(sound.soundSettingSwitch.isChecked());
        // The row is clicked rather than the switch itself.
        sound.soundSetting.performClick();
        // Going back and opening the screen again makes the switch state come from what was
        // stored, not from the view that was clicked.
        settings.onBackPressed();
        Screens.waitFor(session.driver, () -> screen() instanceof SettingViewFragment && screen().getView() != null);

        open(R.string.coin_plus_settings_sound_setting, SettingSoundFragment.class);
        assertFalse(((CaldaToFragmentSettingSoundBinding) DataBindingUtil.getBinding(screen().requireView())).soundSettingSwitch.isChecked());
        // The fallback here is true, so a missing value would also fail this check.
        assertFalse(new SecurePreferences().readBoolean(StorageKey.PAYMENT_SOUND_ON, true));
    }

    /** With two accounts, the second is made the default one through its menu; the list read again marks it. */
    @Test
    public void secondAccountIsMadeTheDefault() throws Exception {
        JSONArray accounts = session.driver.backend.state.getJSONObject("sdk").getJSONArray("bankAccounts");
        // The first account is copied through its JSON text, which gives an independent object;
        // the copy then gets sequence 2, is not the default, and has another bank and branch.
        accounts.put(new JSONObject(accounts.getJSONObject(0).toString()).put("bankAccountSequence", 2).put("defaultAccountFlag", false)
                .put("bankKanjiName", "テスト信用金庫").put("bankCode", "0002").put("branchKanjiName", "駅前支店"));
        open(R.string.coin_plus_settings_charge_setting, SettingDepositFragment.class);
        RecyclerView list = ((CaldaToFragmentSettingDepositBinding) DataBindingUtil.getBinding(screen().requireView())).bankAccountList;
        // The list fills asynchronously from the backend, so the test waits for both rows.
        Screens.waitFor(session.driver, () -> list.getChildCount() == 2);
        ((CaldaToItemSettingDepositBankAccountListBinding) DataBindingUtil.getBinding(list.getChildAt(1))).editLink.performClick();
        Screens.waitFor(session.driver, () -> menu() != null);
        ListView rows = ((AlertDialog) menu().requireDialog()).getListView();
        // The first menu row must be the "make default" item before it is tapped.
        assertEquals(settings.getString(R.string.coin_plus_setting_deposit_menu_item_default), rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        // The wait ends when the second account's line carries the default label.
        Screens.waitFor(session.driver, () -> AppDriver.texts(list).contains("テスト信用金庫 駅前支店 " + settings.getString(R.string.label_default)));

        assertEquals(2, session.driver.backend.last("/v1/bank-accounts/default").json().getInt("bankAccountSequenceNumber"));
        // accounts is the backend's live array, so this shows that the backend cleared the old
        // default's flag.
        assertFalse(accounts.getJSONObject(0).getBoolean("defaultAccountFlag"));
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).containsAll(java.util.List.of("サンプル銀行 本店",
                "テスト信用金庫 駅前支店 " + settings.getString(R.string.label_default))));
    }

    /**
     * The deposit menu is a child dialog of the current screen, and null is returned until its
     * dialog exists.
     */
    private DialogFragment menu() {
        for (Fragment shown : screen().getChildFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null) {
                return (DialogFragment) shown;
            }
        }
        return null;
    }

    private void open(int item, Class<? extends Fragment> page) throws Exception {
        // tap reports whether a view with this text was found and tapped, and a missing item fails
        // here.
        assertTrue(Screens.tap(screen().requireView(), settings.getString(item)));
        Screens.waitFor(session.driver, () -> page.isInstance(screen()) && screen().getView() != null);
    }

    private Fragment screen() {
        Fragment host = ((FragmentActivity) settings).getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
