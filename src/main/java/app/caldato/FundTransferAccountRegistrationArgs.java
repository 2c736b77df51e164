/*
 * A navigation direction that pairs one fixed action id with three arguments. getArguments packs
 * those arguments into a Bundle that the navigation controller hands to the destination. equals
 * and hashCode compare all three fields, so two directions built from the same values are
 * interchangeable.
 */
package app.caldato;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class FundTransferAccountRegistrationArgs implements NavDirections {
  /**
   * This is not null-checked. A null value is stored in the Bundle as a null string.
   */
  public final String startFragment;
  public final boolean isPresetVerificationInfo;
  public final boolean isReturnToMasterTop;

  public FundTransferAccountRegistrationArgs(String startFragment, boolean isPresetVerificationInfo, boolean isReturnToMasterTop) {
    this.startFragment = startFragment;
    this.isPresetVerificationInfo = isPresetVerificationInfo;
    this.isReturnToMasterTop = isReturnToMasterTop;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof FundTransferAccountRegistrationArgs) {
      FundTransferAccountRegistrationArgs other = (FundTransferAccountRegistrationArgs) obj;
      // This compares the same three fields that hashCode mixes, which keeps equal objects' hash
      // codes equal.
      return Intrinsics.areEqual(this.startFragment, other.startFragment) && this.isPresetVerificationInfo == other.isPresetVerificationInfo && this.isReturnToMasterTop == other.isReturnToMasterTop;
    }
    return false;
  }

  @Override // s0.NavDirections
  public final int getActionId() {
    // Every instance navigates through this single global action, whatever its arguments.
    return R.id.action_global_fund_transfer_account_registration_activity;
  }

  @Override // s0.NavDirections
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // These keys are the names the destination must use to read the arguments. Renaming one here
    // without renaming it there loses that value.
    bundle.putString("startFragment", this.startFragment);
    bundle.putBoolean("isPresetVerificationInfo", this.isPresetVerificationInfo);
    bundle.putBoolean("isReturnToMasterTop", this.isReturnToMasterTop);
    return bundle;
  }

  @Override
  public final int hashCode() {
    String str = this.startFragment;
    // This is a 31-multiplier hash over the three fields in declaration order. For example, a null
    // startFragment with true and false gives (0*31 + 1)*31 + 0 = 31.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    int presetHash = this.isPresetVerificationInfo ? 1 : 0;
    int result = (hashCode + presetHash) * 31;
    int returnHash = this.isReturnToMasterTop ? 1 : 0;
    return result + returnHash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActionToFundTransferAccountRegistrationActivity(startFragment=");
    sb.append(this.startFragment);
    sb.append(", isPresetVerificationInfo=");
    sb.append(this.isPresetVerificationInfo);
    sb.append(", isReturnToMasterTop=");
    // The last field and the closing parenthesis are passed to CommonUtils.appendBoolean, and its
    // return value becomes the text.
    return CommonUtils.appendBoolean(sb, this.isReturnToMasterTop, ")");
  }
}
