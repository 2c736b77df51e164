/*
 * Holds the stamp list screen's arguments: a required anchor string and an optional service
 * identifier. fromBundle requires anchorParam to be present and non-null and throws
 * IllegalArgumentException otherwise. It leaves skmServiceId null when that key is absent. equals,
 * hashCode and toString all cover both fields in declaration order.
 */
package app.activityargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class StampListActivityArgs implements NavArgs {
    public final String anchorParam;
    public final String skmServiceId;

    public StampListActivityArgs(String anchorParam2, String skmServiceId2) {
        this.anchorParam = anchorParam2;
        this.skmServiceId = skmServiceId2;
    }

    public static final StampListActivityArgs fromBundle(Bundle _bundle) {
        if (PrefsUtil.hasArgument(_bundle, "bundle", StampListActivityArgs.class, "anchorParam")) {
            String _tmpAnchorParam = _bundle.getString("anchorParam");
            if (_tmpAnchorParam == null) {
                throw new IllegalArgumentException("Argument \"anchorParam\" is marked as non-null but was passed a null value.");
            } else if (_bundle.containsKey("skmServiceId")) {
                return new StampListActivityArgs(_tmpAnchorParam, _bundle.getString("skmServiceId"));
            } else {
                return new StampListActivityArgs(_tmpAnchorParam, null);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"anchorParam\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StampListActivityArgs)) {
            return false;
        }
        StampListActivityArgs other = (StampListActivityArgs) object;
        if (!Intrinsics.areEqual(this.anchorParam, other.anchorParam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skmServiceId, other.skmServiceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.anchorParam;
        int i = 0;
        // Computes 31*h(anchorParam)+h(skmServiceId), with a null counting as 0; for anchorParam
        // "a" (hash 97) and no service id, the result is 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.skmServiceId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "StampListActivityArgs(anchorParam=" + this.anchorParam + ", skmServiceId=" + this.skmServiceId + ")";
    }
}
