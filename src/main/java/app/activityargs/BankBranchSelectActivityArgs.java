/*
 * Typed holder for the single required directDebitContractURL argument of a navigation
 * destination, built from a Bundle by fromBundle and compared by value. fromBundle rejects a
 * missing key, a type that is neither Parcelable nor Serializable, and a stored null. Any instance
 * it returns therefore holds a non-null URL object.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

import java.io.Serializable;

import jp.caldato.core.android.model.DirectDebitContractURL;

public final class BankBranchSelectActivityArgs implements NavArgs {
    public final DirectDebitContractURL directDebitContractUrl;

    public BankBranchSelectActivityArgs(DirectDebitContractURL directDebitContractUrl) {
        this.directDebitContractUrl = directDebitContractUrl;
    }

    public static final BankBranchSelectActivityArgs fromBundle(Bundle bundle) {
        DirectDebitContractURL directDebitContractURL;
        // A missing key fails first, before any value is read; PrefsUtil.hasArgument decides
        // presence.
        if (!PrefsUtil.hasArgument(bundle, "bundle", BankBranchSelectActivityArgs.class, "directDebitContractURL")) {
            throw new IllegalArgumentException(
                    "Required argument \"directDebitContractURL\" is missing and does not have an " +
                            "android:defaultValue");
        }
        // This test looks only at the DirectDebitContractURL type, so each call takes the same
        // branch whatever the bundle holds; a stored value of another type fails the cast with
        // ClassCastException.
        if (Parcelable.class.isAssignableFrom(DirectDebitContractURL.class) ||
                Serializable.class.isAssignableFrom(DirectDebitContractURL.class)) {
            directDebitContractURL =
                    (DirectDebitContractURL) bundle.get("directDebitContractURL");

        } else {
            throw new UnsupportedOperationException(
                    DirectDebitContractURL.class.getName() + " must implement" +
                            " Parcelable or Serializable or must be an Enum.");
        }
        // A present key mapped to null is rejected separately from a missing key.
        if (directDebitContractURL == null) {
            throw new IllegalArgumentException(
                    "Argument \"directDebitContractURL\" is marked as non-null but was " +
                            "passed a null value.");
        }
        return new BankBranchSelectActivityArgs(directDebitContractURL);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BankBranchSelectActivityArgs) {
                BankBranchSelectActivityArgs that = (BankBranchSelectActivityArgs) o;
                // Intrinsics.areEqual compares null-safely, so two instances built with null
                // through the constructor are equal.
                if (Intrinsics.areEqual(directDebitContractUrl, that.directDebitContractUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (directDebitContractUrl != null) ? directDebitContractUrl.hashCode() :
                0;
    }

    @Override
    public String toString() {
        return "BankBranchSelectActivityArgs(directDebitContractURL=" +
                directDebitContractUrl + ")";
    }
}
