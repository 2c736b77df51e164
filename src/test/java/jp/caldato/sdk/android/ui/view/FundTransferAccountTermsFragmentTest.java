/*
 * Drives fund transfer account registration started at its confirm step with
 * FundTransferAccountRegistrationArgs. One test navigates straight to the terms destination, waits
 * for the accept button to be enabled, checks the important notes, opens and closes the privacy
 * policy detail through the toolbar and accepts, reaching the bank selection. The other checks the
 * confirm step's display of the name in kana and kanji. The screen helper reads the nav host's
 * current fragment, which each wait polls.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.caldato.FundTransferAccountRegistrationArgs;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountTermsBinding;

/**
 * Fund transfer account registration, its terms step (after the customer's information is confirmed): the three terms
 * it asks for load, the important notes show, a document opens under its own name and closes back, and accepting them
 * goes on to the bank selection.
 */
@RunWith(AppTestRunner.class)
public class FundTransferAccountTermsFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void termsLoadAndAcceptingGoesOnToTheBanks() throws Exception {
        // The args are turned into the intent's extras, so the activity opens at the confirm step.
        FragmentActivity registration = (FragmentActivity) session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity")
                .putExtras(new FundTransferAccountRegistrationArgs("FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM", false, false)
                        .getArguments()), Duration.ofMillis(500));
        // The nav host is taken from the activity so the test can navigate to the terms
        // destination directly, passing by the confirm screen.
        NavHostFragment host = (NavHostFragment) registration.getSupportFragmentManager().findFragmentById(R.id.nav_fund_transfer_account_registration_fragment);
        host.getNavController().navigate(R.id.fund_transfer_account_terms);
        // Both parts must hold before anything on the screen is read: the terms screen is current
        // and its accept button is enabled.
        Screens.waitFor(session.driver, () -> screen(host) instanceof FundTransferAccountTermsFragment
                && ((CaldaToFragmentFundTransferAccountTermsBinding) DataBindingUtil.getBinding(screen(host).requireView())).acceptButton.isEnabled());
        CaldaToFragmentFundTransferAccountTermsBinding terms = DataBindingUtil.getBinding(screen(host).requireView());

        assertTrue(terms.importantNotes.getText().toString().startsWith("Notes on the fund transfer account."));
        terms.fundTransferAccountTermsPrivacyPolicyLink.performClick(); // the document opens under its own name
        Screens.waitFor(session.driver, () -> screen(host) instanceof SettingTermsOfServiceDetailViewFragment && screen(host).getView() != null);
        // Closes the detail through the registration toolbar, found by the privacy policy header
        // title.
        Screens.closeHeader(registration.findViewById(R.id.fund_transfer_account_registration_toolbar),
                registration.getString(R.string.coin_plus_fund_transfer_account_terms_privacy_policy_header));
        Screens.waitFor(session.driver, () -> screen(host) instanceof FundTransferAccountTermsFragment
                && ((CaldaToFragmentFundTransferAccountTermsBinding) DataBindingUtil.getBinding(screen(host).requireView())).acceptButton.isEnabled());
        // The terms fragment's view is rebuilt when it returns from the back stack, so the binding
        // is fetched again; the one taken before belongs to the discarded view.
        terms = DataBindingUtil.getBinding(screen(host).requireView());
        assertTrue(terms.acceptButton.isEnabled());
        terms.acceptButton.performClick();
        Screens.waitFor(session.driver, () -> screen(host) instanceof BankSelectFragment);
        assertTrue(AppDriver.describe(registration), screen(host) instanceof BankSelectFragment);
    }

    @Test
    public void confirmationShowsTheKanjiNameFamilyNameFirst() throws Exception {
        Activity registration = session.driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity")
                .putExtras(new FundTransferAccountRegistrationArgs("FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM", false, false)
                        .getArguments()), Duration.ofMillis(500));
        // The kana reading is awaited first; the kanji name is then checked on the same screen.
        Screens.waitFor(session.driver, () -> AppDriver.texts(registration.getWindow().getDecorView()).contains("ヤマダハナコ"));

        assertTrue(AppDriver.describe(registration), AppDriver.texts(registration.getWindow().getDecorView()).contains("山田花子"));
    }

    /**
     * The primary navigation fragment of the host is its current destination; every wait in this
     * class polls it.
     */
    private static Fragment screen(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
