/*
 * Drives the settings menu of the running app: each test clicks a menu item, waits until the
 * navigation host's primary fragment is the expected page with its view created, then checks the
 * screen texts and the requests and state the backend recorded. The session rule supplies the
 * driver and its backend, and setUp opens the settings activity before each test. Every helper
 * reads the current page afresh through screen(), so no page reference is kept across a
 * navigation. open and tapAndWait follow one pattern: act, wait for the page class, then assert it
 * with a description of the activity as the failure message.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceCompleteViewBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceViewBinding;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingViewBinding;
import jp.caldato.sdk.android.ui.SplashActivity;

/** Settings menu: logging out, quitting the service, the link ID status, and the terms and others list with its entries. */
@RunWith(AppTestRunner.class)
public class SettingOtherItemsTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();
    /**
     * The settings activity opened in setUp; screen() looks up its navigation host on each call
     * instead of caching a page.
     */
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        settings = Screens.openSettings(session.driver);
    }

    /** With the notice confirmed, the quit is sent; the completion screen closes the settings for the SDK's start. */
    @Test
    public void serviceIsQuitAndTheSdkStartsOver() throws Exception {
        // open has already waited for the quit page's view, so getBinding on the next line finds a
        // bound view.
        open(menu().quitServiceView.getRoot(), SettingQuitServiceViewFragment.class);
        CaldaToFragmentSettingQuitServiceViewBinding quit = DataBindingUtil.getBinding(screen().requireView());
        quit.settingQuitServiceButton.performClick(); // not confirmed yet: the error text, no request
        // The click is handled through the driver's loop, so the test waits for the error text to
        // become visible before asserting it.
        Screens.waitFor(session.driver, () -> quit.settingQuitServiceErrorText.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, quit.settingQuitServiceErrorText.getVisibility());
        assertEquals(null, session.driver.backend.last("/v1/customers/quit"));
        // The confirmation is toggled by clicking the checkbox_layout view inside the checkbox,
        // not the checkbox view itself.
        quit.settingQuitServiceCheckbox.findViewById(R.id.checkbox_layout).performClick();
        quit.settingQuitServiceButton.performClick();
        // Waiting for both the completion fragment and its view keeps the getBinding call below
        // from reading a view not yet created.
        Screens.waitFor(session.driver, () -> screen() instanceof SettingQuitServiceCompleteViewFragment && screen().getView() != null);

        // The quit request changed the customer status stored in the backend, which is read
        // straight from its state JSON.
        assertEquals("VOLUNTARILY_QUIT", session.driver.backend.state.getJSONObject("sdk").getJSONObject("customerStatus").getString("customerStatus"));
        ((CaldaToFragmentSettingQuitServiceCompleteViewBinding) DataBindingUtil.getBinding(screen().requireView()))
                .settingQuitServiceCompleteCloseButton.performClick();
        // Closing the completion screen finishes the settings activity, and the splash that opens
        // next shows up in the driver's opened list.
        Screens.waitFor(session.driver, () -> settings.isFinishing());
        assertTrue(AppDriver.describe(settings), settings.isFinishing());
        assertTrue(session.driver.opened.toString(), session.driver.opened.stream().anyMatch(SplashActivity.class::isInstance));
    }

    /** Logging out ends the session on the server and starts the SDK over; the service stays in use. */
    @Test
    public void logoutEndsTheSessionButKeepsTheService() throws Exception {
        // The logout item opens a confirmation dialog in the menu fragment's child fragment
        // manager under the LOGOUT_DIALOG tag, so the test waits for that tag before pressing the
        // positive button.
        menu().logoutView.getRoot().performClick();
        Screens.waitFor(session.driver, () -> screen().getChildFragmentManager().findFragmentByTag(SettingViewFragment.LOGOUT_DIALOG) != null);
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag(SettingViewFragment.LOGOUT_DIALOG);
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog sends the logout request and starts the splash; waiting for the
        // splash covers both.
        Screens.waitFor(session.driver, () -> session.driver.opened.stream().anyMatch(SplashActivity.class::isInstance));

        assertTrue(session.driver.opened.toString(), session.driver.opened.stream().anyMatch(SplashActivity.class::isInstance));
        assertTrue(session.driver.backend.last("/v1/auth/logout") != null);
        // Together with the status check below, this separates logout from quitting: no quit
        // request was sent, and the backend status stays ACTIVE.
        assertEquals(null, session.driver.backend.last("/v1/customers/quit"));
        assertEquals("ACTIVE", session.driver.backend.state.getJSONObject("sdk").getJSONObject("customerStatus").getString("customerStatus"));
    }

    /** Not linked yet: the link ID screen says so, and its status opens the screen that offers to link the ID. */
    @Test
    public void unlinkedIdLeadsToItsSettingScreen() throws Exception {
        open(menu().linkIdView.getRoot(), SettingLinkIdViewFragment.class);
        String unlinked = settings.getString(R.string.coin_plus_setting_link_id_unlinked_status);
        shows(unlinked);

        // The status text itself is the tap target, and tap's boolean result is asserted, so a
        // text that could not be tapped fails here rather than in the wait below.
        assertTrue(Screens.tap(screen().requireView(), unlinked));
        String offer = settings.getString(R.string.coin_plus_setting_link_id_setting_unregistered_primary_button);
        Screens.waitFor(session.driver, () -> screen() instanceof SettingLinkIdSettingViewFragment);
        shows(settings.getString(R.string.coin_plus_setting_link_id_setting_unregistered_title), offer);
    }

    /** Terms and others lists its documents; a document, the important notes and the licence list open from it. */
    @Test
    public void termsAndOthersOpenTheirEntries() throws Exception {
        // The list page must show both the important notes entry and the licence entry before any
        // entry is tapped.
        open(menu().termsOfServiceAndOthersView.getRoot(), SettingTermsOfServiceAndOthersViewFragment.class);
        shows(settings.getString(R.string.coin_plus_settings_important_notes_prepaid), settings.getString(R.string.coin_plus_settings_license_info));

        // The terms document page is left through the toolbar control labelled with its title, and
        // the test then waits for the list and its view before the next tap.
        tapAndWait(R.string.coin_plus_settings_terms_of_service_prepaid, SettingTermsOfServiceDetailViewFragment.class);
        Screens.closeHeader(settings.findViewById(R.id.setting_toolbar), settings.getString(R.string.coin_plus_settings_terms_of_service_prepaid));
        Screens.waitFor(session.driver, () -> screen() instanceof SettingTermsOfServiceAndOthersViewFragment && screen().getView() != null);

        tapAndWait(R.string.coin_plus_settings_important_notes_prepaid, SettingImportantNotesPrepaidViewFragment.class);
        shows(terms("IMPORTANT_NOTES_PREPAID")); // the text the backend holds for the notes
        // Here the back press returns to the list, and the wait requires the list with its view
        // before the licence entry is tapped.
        settings.onBackPressed();
        Screens.waitFor(session.driver, () -> screen() instanceof SettingTermsOfServiceAndOthersViewFragment && screen().getView() != null);
        tapAndWait(R.string.coin_plus_settings_license_info, SettingLicenseListFragment.class);
        shows(settings.getString(R.string.coin_plus_license_text_qr));
    }

    /** Lets the app run until the screen shows these texts. */
    private void shows(String... texts) throws Exception {
        // Waits until every given text is among the current page's texts, then asserts again with
        // the found texts as the message, so a failure lists what the page did show.
        Screens.waitFor(session.driver, () -> AppDriver.texts(screen().requireView()).containsAll(List.of(texts)));
        assertTrue(AppDriver.texts(screen().requireView()).toString(), AppDriver.texts(screen().requireView()).containsAll(List.of(texts)));
    }

    /**
     * Returns the text of the first backend term whose termsOfServiceType matches; when none
     * matches, the test fails with an AssertionError instead of getting null.
     */
    private String terms(String type) throws Exception {
        JSONArray terms = session.driver.backend.state.getJSONObject("sdk").getJSONArray("termsOfServices");
        for (int i = 0; i < terms.length(); i++) {
            if (type.equals(terms.getJSONObject(i).getString("termsOfServiceType"))) {
                return terms.getJSONObject(i).getString("termsOfServiceText");
            }
        }
        throw new AssertionError("no terms " + type);
    }

    /**
     * Like open, but the entry is found by the text of a string resource instead of by a view
     * reference.
     */
    private void tapAndWait(int text, Class<? extends Fragment> page) throws Exception {
        assertTrue(Screens.tap(screen().requireView(), settings.getString(text)));
        Screens.waitFor(session.driver, () -> page.isInstance(screen()) && screen().getView() != null);
        assertTrue(AppDriver.describe(settings), page.isInstance(screen()));
    }

    /**
     * The binding of the current page's view; it is the menu binding only while the settings menu
     * is the primary page, as it is at the start of each test.
     */
    private CaldaToFragmentSettingViewBinding menu() {
        return DataBindingUtil.getBinding(screen().requireView());
    }

    private void open(android.view.View item, Class<? extends Fragment> page) throws Exception {
        item.performClick();
        Screens.waitFor(session.driver, () -> page.isInstance(screen()) && screen().getView() != null);
        assertTrue(AppDriver.describe(settings), page.isInstance(screen()));
    }

    /**
     * The current page is the primary navigation fragment in the child manager of the
     * nav_setting_fragment host; it changes with each navigation, so callers look it up every
     * time.
     */
    private Fragment screen() {
        Fragment host = ((FragmentActivity) settings).getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
