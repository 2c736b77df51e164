/*
 * Holds the single required authentication token argument for the account settings screen.
 * fromBundle returns an instance only when the token key is present and its string value is
 * non-null. Otherwise it throws IllegalArgumentException with a message that names which of the
 * two cases failed. Equality and hashing follow the token string alone.
 */
package app.activityargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class SettingAccountActivityArgs implements NavArgs {
    public final String authenticationToken;

    public SettingAccountActivityArgs(String authenticationToken2) {
        this.authenticationToken = authenticationToken2;
    }

    public static final SettingAccountActivityArgs fromBundle(Bundle _bundle) {
        if (PrefsUtil.hasArgument(_bundle, "bundle", SettingAccountActivityArgs.class, "authenticationToken")) {
            String _tmpAuthenticationToken = _bundle.getString("authenticationToken");
            // Bundle.getString also returns null when the stored value is not a String, so a
            // wrongly typed entry takes the same null-value error path.
            if (_tmpAuthenticationToken != null) {
                return new SettingAccountActivityArgs(_tmpAuthenticationToken);
            }
            throw new IllegalArgumentException("Argument \"authenticationToken\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"authenticationToken\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingAccountActivityArgs)) {
            return false;
        }
        SettingAccountActivityArgs other = (SettingAccountActivityArgs) object;
        if (!Intrinsics.areEqual(this.authenticationToken, other.authenticationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.authenticationToken;
        // The leading 0 changes nothing: the hash equals the token's String hash, or 0 when the
        // token is null.
        return 0 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SettingAccountActivityArgs(authenticationToken=" + this.authenticationToken + ")";
    }
}
