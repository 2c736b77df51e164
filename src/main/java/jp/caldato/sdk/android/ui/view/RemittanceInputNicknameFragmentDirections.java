/*
 * Holds the three argument-free navigation actions that leave the nickname input screen: one to
 * the QR code generator and two to the icon pick and take picture screens. They exist only on the
 * Companion singleton, with no static shortcuts.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemittanceInputNicknameFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Each method builds a new ActionOnlyNavDirections per call; the destination comes only from
     * the action id in the navigation graph.
     */
    public final NavDirections actionRemittanceInputNicknameToRemittanceQrCodeGenerator() {
      return new ActionOnlyNavDirections(R.id.action_remittance_input_nickname_to_remittance_qr_code_generator);
    }

    public final NavDirections actionToSettingAccountIconPickPicture() {
      return new ActionOnlyNavDirections(R.id.action_to_setting_account_icon_pick_picture);
    }

    public final NavDirections actionToSettingAccountIconTakePicture() {
      return new ActionOnlyNavDirections(R.id.action_to_setting_account_icon_take_picture);
    }
  }
}
