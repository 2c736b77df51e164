/*
 * Supplies the navigation directions from the account registration confirm screen to the bank
 * select screen. The static method is a shortcut to the Companion singleton, so both entry points
 * build the same argument-free directions.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FundTransferAccountRegistrationConfirmFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static NavDirections actionFundTransferAccountRegistrationConfirmFragmentToBankSelectFragment() {
    return Companion.actionFundTransferAccountRegistrationConfirmFragmentToBankSelectFragment();
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * The static Companion field is created through this constructor, which ignores its marker
     * argument.
     */
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * A new ActionOnlyNavDirections is built per call, so no instance is shared between
     * navigations.
     */
    public final NavDirections actionFundTransferAccountRegistrationConfirmFragmentToBankSelectFragment() {
      return new ActionOnlyNavDirections(R.id.action_fund_transfer_account_registration_confirm_fragment_to_bank_select_fragment);
    }
  }
}
