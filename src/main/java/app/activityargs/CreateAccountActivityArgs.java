/*
 * Typed holder for the required boolean argument isBeforeLogin. fromBundle throws
 * IllegalArgumentException when the argument is absent instead of defaulting, and equality, hash
 * and text form all depend on that one flag.
 */
package app.activityargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import ui.bankaccount.PrefsUtil;

public final class CreateAccountActivityArgs implements NavArgs {
    public final boolean isBeforeLogin;

    public CreateAccountActivityArgs(boolean bool) {
        isBeforeLogin = bool;
    }

    public static final CreateAccountActivityArgs fromBundle(Bundle bundle) {
        // There is no default value, so an absent key must fail here; reading it anyway would
        // silently yield false from getBoolean.
        if (!PrefsUtil.hasArgument(bundle, "bundle", CreateAccountActivityArgs.class, "isBeforeLogin")) {
            throw new IllegalArgumentException(
                    "Required argument \"isBeforeLogin\" is missing and does not have an android:defaultValue");
        }
        boolean isBeforeLogin = bundle.getBoolean("isBeforeLogin");
        return new CreateAccountActivityArgs(isBeforeLogin);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateAccountActivityArgs) {
                CreateAccountActivityArgs that = (CreateAccountActivityArgs) o;
                if (isBeforeLogin == that.isBeforeLogin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so the two possible values never collide.
        int result = isBeforeLogin ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CreateAccountActivityArgs(isBeforeLogin=");
        sb.append(isBeforeLogin);
        sb.append(")");
        return sb.toString();
    }
}
