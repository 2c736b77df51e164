/*
 * Supplies the directions from the registration information confirm screen to the account terms
 * screen. The static method forwards to the Companion singleton, which wraps the action id in
 * argument-free NavDirections.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FundTransferAccountRegistrationInformationConfirmFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static NavDirections fundTransferAccountRegistrationInformationConfirmToFundTransferAccountTerms() {
    return Companion.fundTransferAccountRegistrationInformationConfirmToFundTransferAccountTerms();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * The resource id has no action_ prefix, so look it up by this exact name in the navigation
     * graph. Each call returns a new ActionOnlyNavDirections.
     */
    public final NavDirections fundTransferAccountRegistrationInformationConfirmToFundTransferAccountTerms() {
      return new ActionOnlyNavDirections(R.id.fund_transfer_account_registration_information_confirm_to_fund_transfer_account_terms);
    }
  }
}
