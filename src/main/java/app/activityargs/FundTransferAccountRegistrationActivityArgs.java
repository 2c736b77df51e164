/*
 * Carries the three navigation arguments for the fund-transfer account registration screen as an
 * immutable value with value equality. fromBundle reads each key on its own and never throws: a
 * missing start fragment becomes null and a missing flag becomes false, so an empty Bundle yields
 * (null, false, false). equals, hashCode and toString all cover the same three fields in the same
 * order, so equal instances always hash alike.
 */
package app.activityargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class FundTransferAccountRegistrationActivityArgs implements NavArgs {
    /**
     * Null when the key is absent or stored as null; nothing here rejects a null value.
     */
    public final String startFragment;
    public final boolean isPresetVerificationInfo;
    public final boolean isReturnToMasterTop;

    public FundTransferAccountRegistrationActivityArgs(String startFragment, boolean isPresetVerificationInfo, boolean isReturnToMasterTop) {
        this.startFragment = startFragment;
        this.isPresetVerificationInfo = isPresetVerificationInfo;
        this.isReturnToMasterTop = isReturnToMasterTop;
    }

    public static final FundTransferAccountRegistrationActivityArgs fromBundle(Bundle _bundle) {
        String _tmpStartFragment;
        boolean _tmpIsPresetVerificationInfo;
        // Presence of this key is decided by PrefsUtil.hasArgument, while the two flags below use
        // Bundle.containsKey directly.
        if (PrefsUtil.hasArgument(_bundle, "bundle", FundTransferAccountRegistrationActivityArgs.class, "startFragment")) {
            _tmpStartFragment = _bundle.getString("startFragment");
        } else {
            _tmpStartFragment = null;
        }
        // A key that is present but holds a non-boolean also reads as false, because
        // Bundle.getBoolean falls back to its default in that case.
        if (_bundle.containsKey("isPresetVerificationInfo")) {
            _tmpIsPresetVerificationInfo = _bundle.getBoolean("isPresetVerificationInfo");
        } else {
            _tmpIsPresetVerificationInfo = false;
        }
        boolean _tmpIsReturnToMasterTop;
        if (_bundle.containsKey("isReturnToMasterTop")) {
            _tmpIsReturnToMasterTop = _bundle.getBoolean("isReturnToMasterTop");
        } else {
            _tmpIsReturnToMasterTop = false;
        }
        return new FundTransferAccountRegistrationActivityArgs(_tmpStartFragment, _tmpIsPresetVerificationInfo, _tmpIsReturnToMasterTop);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FundTransferAccountRegistrationActivityArgs)) {
            return false;
        }
        FundTransferAccountRegistrationActivityArgs other = (FundTransferAccountRegistrationActivityArgs) object;
        if (!Intrinsics.areEqual(this.startFragment, other.startFragment)) {
            return false;
        }
        if (this.isPresetVerificationInfo != other.isPresetVerificationInfo) {
            return false;
        }
        if (this.isReturnToMasterTop != other.isReturnToMasterTop) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31*(31*h(startFragment)+f1)+f2, where a null string counts as 0
        // and true counts as 1; for (null, true, true) that gives 31*(31*0+1)+1 = 32.
        int result = 0;
        int startFragmentHash = 0;
        if (this.startFragment != null) {
            startFragmentHash = this.startFragment.hashCode();
        }
        result = startFragmentHash;
        int insPresetVerificationInfoHash = this.isPresetVerificationInfo ? 1 : 0;
        result = (31 * result) + insPresetVerificationInfoHash;
        return (31 * result) + (this.isReturnToMasterTop ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FundTransferAccountRegistrationActivityArgs(startFragment=" + this.startFragment + ", isPresetVerificationInfo=" + this.isPresetVerificationInfo + ", isReturnToMasterTop=" + this.isReturnToMasterTop + ")";
    }
}
