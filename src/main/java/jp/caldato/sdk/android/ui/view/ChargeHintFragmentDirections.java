/*
 * Builds the navigation directions from the charge hint screen to the charge screen. The shared
 * Companion instance is the only way in, because this class has no static shortcut.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChargeHintFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Each call returns a new ActionOnlyNavDirections with no argument Bundle, so the destination
     * comes from the action id alone.
     */
    public final NavDirections actionChargeHintFragmentToChargeFragment() {
      return new ActionOnlyNavDirections(R.id.action_charge_hint_fragment_to_charge_fragment);
    }
  }
}
