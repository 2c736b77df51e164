/*
 * Holds the two required arguments for the payment-complete screen and converts them both to and
 * from a Bundle. fromBundle checks params first and then paymentBeforeOperationBalance, so a
 * Bundle missing both reports only params. params must be non-null, while the balance key must
 * exist but may map to null. toBundle writes the same two keys that fromBundle reads, so its
 * output passes both presence checks whenever params is non-null.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import jp.caldato.core.android.model.dto.PaymentCompleteDto;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class PaymentCompleteActivityArgs implements NavArgs {
    public final PaymentCompleteDto params;
    public final String paymentBeforeOperationBalance;

    public PaymentCompleteActivityArgs(PaymentCompleteDto params2, String paymentBeforeOperationBalance2) {
        this.params = params2;
        this.paymentBeforeOperationBalance = paymentBeforeOperationBalance2;
    }

    public static final PaymentCompleteActivityArgs fromBundle(Bundle _bundle) {
        PaymentCompleteDto _tmpParams;
        if (PrefsUtil.hasArgument(_bundle, "bundle", PaymentCompleteActivityArgs.class, "params")) {
            if (Parcelable.class.isAssignableFrom(PaymentCompleteDto.class) || Serializable.class.isAssignableFrom(PaymentCompleteDto.class)) {
                _tmpParams = (PaymentCompleteDto) _bundle.get("params");
                if (_tmpParams == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PaymentCompleteDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // Only the key's presence is required here; getString returns null when the stored value
        // is null, and that null goes into the field unchecked.
        if (_bundle.containsKey("paymentBeforeOperationBalance")) {
            return new PaymentCompleteActivityArgs(_tmpParams, _bundle.getString("paymentBeforeOperationBalance"));
        }
        throw new IllegalArgumentException("Required argument \"paymentBeforeOperationBalance\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentCompleteActivityArgs)) {
            return false;
        }
        PaymentCompleteActivityArgs other = (PaymentCompleteActivityArgs) object;
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentBeforeOperationBalance, other.paymentBeforeOperationBalance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PaymentCompleteDto paymentCompleteDto = this.params;
        int result = 0;
        // Computes 31*h(params)+h(balance), with a null field counting as 0; if params hashes to 2
        // and the balance is null, the result is 62.
        int hashCode = (paymentCompleteDto != null ? paymentCompleteDto.hashCode() : 0) * 31;
        String str = this.paymentBeforeOperationBalance;
        if (str != null) {
            result = str.hashCode();
        }
        return hashCode + result;
    }

    @Override
    public final String toString() {
        return "PaymentCompleteActivityArgs(params=" + this.params + ", paymentBeforeOperationBalance=" + this.paymentBeforeOperationBalance + ")";
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // putParcelable compiles only because PaymentCompleteDto is Parcelable; a null params is
        // still written under the key, and fromBundle would then reject it as a null value.
        result.putParcelable("params", this.params);
        result.putString("paymentBeforeOperationBalance", this.paymentBeforeOperationBalance);
        return result;
    }
}
