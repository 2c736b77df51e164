/*
 * Typed holder for three optional navigation arguments: verifyInfo, authorization and
 * transitToIdCardUpload. fromBundle never rejects a missing key; absent entries become null, null
 * and false. equals, hashCode and toString all cover the same three fields, so two instances built
 * from the same bundle are equal and hash alike.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

import java.io.Serializable;

import jp.caldato.sdk.android.model.IdVerifyInfo;

public final class CameraActivityArgs implements NavArgs {
    public final IdVerifyInfo verifyInfo;
    public final String authorization;
    public final boolean transitToIdCardUpload;

    public CameraActivityArgs(IdVerifyInfo idVerifyInfo, String string, boolean bool) {
        verifyInfo = idVerifyInfo;
        authorization = string;
        transitToIdCardUpload = bool;
    }

    public static final CameraActivityArgs fromBundle(Bundle bundle) {
        IdVerifyInfo idVerifyInfo;
        final String str;
        boolean bool;
        // Presence of verifyInfo goes through PrefsUtil.hasArgument, while the other two keys use
        // Bundle.containsKey directly.
        if (PrefsUtil.hasArgument(bundle, "bundle", CameraActivityArgs.class, "verifyInfo")) {
            // The branch depends only on the IdVerifyInfo type, not on the bundle; a stored value
            // of another type fails the cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(IdVerifyInfo.class) ||
                    Serializable.class.isAssignableFrom(IdVerifyInfo.class)) {
                idVerifyInfo = (IdVerifyInfo) bundle.get("verifyInfo");
            } else {
                throw new UnsupportedOperationException(
                        IdVerifyInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            idVerifyInfo = null;
        }
        if (bundle.containsKey("authorization")) {
            str = bundle.getString("authorization");
        } else {
            str = null;
        }

        // A missing key yields false, the same value Bundle.getBoolean returns for an absent key.
        if (bundle.containsKey("transitToIdCardUpload")) {
            bool = bundle.getBoolean("transitToIdCardUpload");
        } else {
            bool = false;
        }

        return new CameraActivityArgs(idVerifyInfo, str, bool);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CameraActivityArgs) {
                CameraActivityArgs that = (CameraActivityArgs) o;
                if (Intrinsics.areEqual(verifyInfo, that.verifyInfo) &&
                        Intrinsics.areEqual(authorization, that.authorization) &&
                        transitToIdCardUpload == that.transitToIdCardUpload) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields as ((h(verifyInfo) * 31) + h(authorization)) * 31 + flag, with null as 0
        // and the flag as 1 or 0. For example, null, null, true gives (0 * 31 + 0) * 31 + 1 = 1.
        int result = (verifyInfo != null) ? verifyInfo.hashCode() : 0;
        result = ((result * 31) + ((authorization != null) ?
                authorization.hashCode() : 0)) * 31;
        int n = transitToIdCardUpload ? 1 : 0;
        if (n != 0) {
            n = 1;
        }
        return result + n;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CameraActivityArgs(verifyInfo=");
        sb.append(verifyInfo);
        sb.append(", authorization=");
        sb.append(authorization);
        sb.append(", transitToIdCardUpload=");
        sb.append(transitToIdCardUpload);
        sb.append(")");
        return sb.toString();
    }
}
