/*
 * Typed holder for the optional boolean argument transientToIdentifying. fromBundle reads it when
 * present and otherwise sets it to false, so an empty bundle still yields a valid instance.
 */
package app.activityargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import ui.bankaccount.PrefsUtil;

public final class EkycActivityArgs implements NavArgs {
    public final boolean transientToIdentifying;

    public EkycActivityArgs(boolean bool) {
        transientToIdentifying = bool;
    }

    public static final EkycActivityArgs fromBundle(Bundle bundle) {
        boolean b;
        if (PrefsUtil.hasArgument(bundle, "bundle", EkycActivityArgs.class, "transientToIdentifying")) {
            b = bundle.getBoolean("transientToIdentifying");
        } else {
            b = false;
        }
        return new EkycActivityArgs(b);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal outright; otherwise the other object must be an
        // EkycActivityArgs with the same flag, so null and other types give false.
        return (this != o) ? ((o instanceof EkycActivityArgs) && transientToIdentifying == ((EkycActivityArgs) o).transientToIdentifying) : true;
    }

    @Override
    public int hashCode() {
        int n = transientToIdentifying ? 1 : 0;
        if (n != 0) {
            n = 1;
        }
        return n;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EkycActivityArgs(transientToIdentifying=");
        sb.append(transientToIdentifying);
        sb.append(")");
        return sb.toString();
    }
}
