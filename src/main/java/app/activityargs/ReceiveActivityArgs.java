/*
 * Holds the required Customer argument for the receive screen and converts it both ways through a
 * Bundle. fromBundle throws IllegalArgumentException when the "accountInfo" key is absent or maps
 * to null, so a parsed instance always has a customer. toBundle writes the value back under the
 * same key. equals and hashCode rely only on Customer's own equality.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import jp.caldato.core.android.model.Customer;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class ReceiveActivityArgs implements NavArgs {
    public final Customer accountInfo;

    public ReceiveActivityArgs(Customer accountInfo2) {
        this.accountInfo = accountInfo2;
    }

    public static final ReceiveActivityArgs fromBundle(Bundle _bundle) {
        Customer customer;
        if (PrefsUtil.hasArgument(_bundle, "bundle", ReceiveActivityArgs.class, "accountInfo")) {
            if (Parcelable.class.isAssignableFrom(Customer.class) || Serializable.class.isAssignableFrom(Customer.class)) {
                // The key is read with the untyped Bundle.get and then cast, so a stored value of
                // another type fails with ClassCastException before the null check runs.
                customer = (Customer) _bundle.get("accountInfo");
                if (customer == null) {
                    throw new IllegalArgumentException("Argument \"accountInfo\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Customer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"accountInfo\" is missing and does not have an android:defaultValue");
        }
        return new ReceiveActivityArgs(customer);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReceiveActivityArgs)) {
            return false;
        }
        ReceiveActivityArgs other = (ReceiveActivityArgs) object;
        if (!Intrinsics.areEqual(this.accountInfo, other.accountInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Customer customer = this.accountInfo;
        if (customer != null) {
            return customer.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "ReceiveActivityArgs(accountInfo=" + this.accountInfo + ")";
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // putSerializable accepts Customer only because it is Serializable; a null accountInfo
        // passed to the constructor is written as a null entry, which fromBundle would reject.
        result.putSerializable("accountInfo", this.accountInfo);
        return result;
    }
}
