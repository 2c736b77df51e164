package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import app.viewmodel.ImageCropViewModel;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCropImageBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountAddressBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountGenderBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountPhoneBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding;

/** Settings, account information: gender, address, phone and icon each changed on their screens, saved and shown again. */
@RunWith(AppTestRunner.class)
public class SettingAccountItemsTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    private Activity account;

    /**
     * JUnit runs the rule's before() first, so the driver already exists and SecurePreferences
     * already holds the access token written by logIn.
     */
    @Before
    public void setUp() throws Exception {
        customer().put("genderCode", JSONObject.NULL); // a gender can be chosen while none is stored
        // the settings screen opens it with the token of the user's authentication
        account = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.SettingAccountActivity").putExtra("authenticationToken",
                new SecurePreferences().readString(StorageKey.ENCRYPTED_ACCESS_TOKEN)), Duration.ofMillis(500));
        // The name only shows up once the list has loaded the customer from the backend, so no
        // test starts on an empty list.
        Screens.waitFor(session.driver, () -> AppDriver.texts(screen().requireView()).contains("Hanako"));
    }

    @Test
    public void genderAndAddressAreSavedAndShownAgain() throws Exception {
        open(R.string.coin_plus_gender);
        CaldaToFragmentSettingAccountGenderBinding gender = DataBindingUtil.getBinding(screen().requireView());
        gender.genderSpinner.setSelection(1); // row 0 is the blank one
        // Lets the spinner's selection reach the screen before save is tapped.
        session.driver.follow(Duration.ofMillis(200));
        save(gender.saveButton);

        open(R.string.coin_plus_address);
        CaldaToFragmentSettingAccountAddressBinding address = DataBindingUtil.getBinding(screen().requireView());
        // Only the street part is typed, so the postal code and prefecture in the assertion below
        // come from the backend state rather than from this test.
        address.addressText.setText("千代田区丸の内2-2");
        save(address.saveButton);

        assertEquals("MALE", customer().getString("genderCode"));
        // The stored fields are joined here with spaces, while the list line expected below shows
        // the prefecture and the street run together.
        assertEquals("1000001 東京都 千代田区丸の内2-2", customer().getString("postalCode") + " " + customer().getString("prefecture")
                + " " + customer().getString("address"));
        assertTrue(AppDriver.texts(screen().requireView()).toString(), AppDriver.texts(screen().requireView())
                .containsAll(java.util.List.of("男性", "1000001 東京都千代田区丸の内2-2")));
    }

    /** A new phone number is saved once the code sent to it by SMS is entered. */
    @Test
    public void phoneNumberIsChangedWithTheSmsCode() throws Exception {
        // The right code is entered first, and the same save() wait then needs the SMS screen's
        // next button to lead back to the account list.
        save(smsCodeEntered("08011112222", true).goToNextButton);

        assertEquals("08011112222", customer().getString("phoneNumber"));
        assertTrue(AppDriver.texts(screen().requireView()).toString(), AppDriver.texts(screen().requireView()).contains("08011112222"));
    }

    /** A code other than the one sent is refused with the screen's code-mismatch message; the number stays. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String stored = customer().getString("phoneNumber");
        CaldaToFragmentSettingAccountSmsAuthBinding entered = smsCodeEntered("08033334444", false);
        // The SMS fragment is kept before the click, so the error dialog is looked for among its
        // own children even if screen() changes.
        Fragment sms = screen();
        entered.goToNextButton.performClick();
        // The refusal shows up as a dialog fragment, and menu() returns null until its dialog
        // exists.
        Screens.waitFor(session.driver, () -> menu(sms) != null);

        assertTrue(AppDriver.texts(menu(sms).requireDialog().getWindow().getDecorView()).contains(account.getString(R.string.input_error_code_invalid)));
        assertEquals(stored, customer().getString("phoneNumber"));
    }

    /** Enters the new number, then on the SMS screen the code the SMS carries or (not right) another. */
    private CaldaToFragmentSettingAccountSmsAuthBinding smsCodeEntered(String number, boolean right) throws Exception {
        open(R.string.coin_plus_mobile_phone);
        CaldaToFragmentSettingAccountPhoneBinding phone = DataBindingUtil.getBinding(screen().requireView());
        phone.phoneNoText.setText(number);
        phone.nextButton.performClick();
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountSmsAuthFragment && screen().getView() != null
                && sdk().getJSONObject("smsCodes").length() > 0);
        JSONObject codes = sdk().getJSONObject("smsCodes");
        String sent = codes.getJSONObject(codes.keys().next()).getString("code");
        // A wrong code must differ from the sent one: if "123456" was sent, "000000" is entered,
        // and if "000000" was sent, "111111" is entered.
        String entered = right ? sent : sent.equals("000000") ? "111111" : "000000";
        CaldaToFragmentSettingAccountSmsAuthBinding sms = DataBindingUtil.getBinding(screen().requireView());
        sms.authCodeEditText.setText(entered);
        // The view model's smsCode is compared with the text, so the click only happens after the
        // typed code has reached the value the screen submits.
        Screens.waitFor(session.driver, () -> entered.equals(sms.getViewModel().smsCode.getValue()));
        return sms;
    }

    /** A picture taken for the icon goes through the crop screen and is uploaded; the account screen comes back. */
    @Test
    public void takenIconIsCroppedAndUploaded() throws Exception {
        // Camera permission is granted up front, so opening the take-picture screen does not have
        // to pass through a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment list = screen();
        list.requireView().findViewById(R.id.setting_user_icon_area).performClick();
        Screens.waitFor(session.driver, () -> menu(list) != null);
        pick(menu(list), account.getString(R.string.coin_plus_settings_account_icon_take_picture));
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountIconTakePictureFragment && screen().getView() != null);
        Screens.takePicture(session.driver, account, Color.rgb(40, 160, 40));
        Screens.waitFor(session.driver, () -> screen() instanceof CropImageFragment && screen().getView() != null);
        // The crop view model is fetched from the activity's provider, so it is the same instance
        // the crop screen uses, and its bitmap must carry the colour of the picture just taken.
        assertTrue(Screens.shows(new ViewModelProvider((FragmentActivity) account).get(ImageCropViewModel.class).imageInfo.bitmap, Color.rgb(40, 160, 40)));
        CaldaToFragmentCropImageBinding crop = DataBindingUtil.getBinding(screen().requireView());
        crop.saveButton.performClick();
        // A non-null iconUrl in the backend state marks the upload as finished.
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountFragment && !customer().isNull("iconUrl"));

        assertTrue(session.driver.backend.last("/v1/customers/icon").body.contains("Content-Type: image/jpg"));
        assertTrue(customer().getString("iconUrl").startsWith("http://127.0.0.1:" + backend.Backend.PORT + "/v1/customers/icon/"));
        assertTrue(AppDriver.describe(account), screen() instanceof SettingAccountFragment);
    }

    /** A PNG picked in the picker for the icon goes through the crop screen and is uploaded as a PNG. */
    @Test
    public void pickedIconIsCroppedAndUploaded() throws Exception {
        Fragment list = screen();
        list.requireView().findViewById(R.id.setting_user_icon_area).performClick();
        Screens.waitFor(session.driver, () -> menu(list) != null);
        pick(menu(list), account.getString(R.string.coin_plus_settings_account_icon_pick_picture));
        // The picker is only recorded by the shadow activity, so the test waits until it has been
        // started for a result.
        Screens.waitFor(session.driver, () -> shadowOf(account).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(account).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 600 by 800 bitmap is used, and the quality argument has no effect because PNG is
        // lossless.
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, png);
        Uri picked = Uri.parse("content://picker.test/images/1");
        // The content URI is served from these bytes by the shadow resolver, so the app reads the
        // PNG when it opens the picked URI.
        shadowOf(account.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered to the intent the app started, which lets the app's result
        // handling treat it as its own picker returning.
        shadowOf(account).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.waitFor(session.driver, () -> screen() instanceof CropImageFragment && screen().getView() != null);
        ((CaldaToFragmentCropImageBinding) DataBindingUtil.getBinding(screen().requireView())).saveButton.performClick();
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountFragment && !customer().isNull("iconUrl"));

        assertTrue(session.driver.backend.last("/v1/customers/icon").body.contains("Content-Type: image/png"));
        assertTrue(AppDriver.describe(account), screen() instanceof SettingAccountFragment);
    }

    /** Taps the menu's row with this text. */
    private static void pick(DialogFragment menu, String text) {
        ListView rows = ((android.app.AlertDialog) menu.requireDialog()).getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Items are compared as strings, so a menu whose items are CharSequences still matches
            // the text.
            if (text.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                // No row view is passed, and the position doubles as the id.
                rows.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    /**
     * Returns the first child dialog fragment whose dialog exists, or null while none is showing,
     * so waitFor can poll for it.
     */
    private static DialogFragment menu(Fragment list) {
        for (Fragment shown : list.getChildFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null) {
                return (DialogFragment) shown;
            }
        }
        return null;
    }

    private JSONObject sdk() throws Exception {
        return session.driver.backend.state.getJSONObject("sdk");
    }

    private JSONObject customer() throws Exception {
        return sdk().getJSONObject("customer");
    }

    /** Taps the row of the account list with this title. */
    private void open(int title) throws Exception {
        ListView list = (ListView) screen().requireView().findViewById(R.id.setting_view_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A new row view is built from the adapter just to read its texts, because rows that
            // are not laid out may not be children of the list.
            View row = list.getAdapter().getView(i, null, list);
            if (AppDriver.texts(row).contains(account.getString(title))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                // The wait ends only when the primary destination is no longer the list and its
                // view exists.
                Screens.waitFor(session.driver, () -> !(screen() instanceof SettingAccountFragment) && screen().getView() != null);
                return;
            }
        }
        throw new AssertionError("no row " + account.getString(title));
    }

    /** Taps the screen's save button; the app runs until the account list is shown again. */
    private void save(View button) throws Exception {
        button.performClick();
        Screens.waitFor(session.driver, () -> screen() instanceof SettingAccountFragment && screen().getView() != null);
    }

    /**
     * The primary navigation fragment of the account navigation host is the destination being
     * shown at that moment.
     */
    private Fragment screen() {
        Fragment host = ((FragmentActivity) account).getSupportFragmentManager().findFragmentById(R.id.nav_setting_account_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
