/*
 * Navigation directions for the account-creation-complete screen. The static method delegates to a
 * shared Companion, which builds an argument-free action for the home-activity action id.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.caldato.sdk.android.R;

public final class CreateAccountCompleteFragmentDirections {
    public static final Companion Companion = new Companion();

  public static NavDirections actionOpenToHomeActivity() {
    return Companion.actionOpenToHomeActivity();
  }

    public static final class Companion {
        public Companion() {
        }
        public final NavDirections actionOpenToHomeActivity() {
            return new ActionOnlyNavDirections(R.id.action_open_to_home_activity);
        }
    }
}
