package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.ui.R;

import navigation.ActionDirections;
import navigation.NavDirections;

import runtime.ConstructorMarker;

/**
 * Holds the navigation action from information confirmation to the fund transfer terms screen.
 */
public final class FundTransferAccountRegistrationInformationConfirmFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
    }

    /**
     * Unlike the sibling classes, this action id has no "action_" prefix, so it must be kept
     * exactly as declared.
     */
    public final NavDirections fundTransferAccountRegistrationInformationConfirmToFundTransferAccountTerms() {
      return new ActionDirections(R.id.fund_transfer_account_registration_information_confirm_to_fund_transfer_account_terms);
    }
  }
}
