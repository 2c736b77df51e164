/*
 * Holds the single required PaymentQrDto argument for the payment screen. fromBundle accepts a
 * Bundle only when the "params" key is present with a non-null value and throws
 * IllegalArgumentException otherwise, so an instance parsed from a Bundle always has params set.
 * The public constructor performs no such check. equals and hashCode compare and hash only params.
 */
package app.activityargs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import jp.caldato.sdk.android.model.dto.PaymentQrDto;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class PaymentActivityArgs implements NavArgs {
    public final PaymentQrDto params;

    public PaymentActivityArgs(PaymentQrDto params2) {
        this.params = params2;
    }

    public static final PaymentActivityArgs fromBundle(Bundle _bundle) {
        PaymentQrDto paymentQrDto;
        // There are two distinct failures: an absent key throws at the outer else, and a key
        // mapped to null throws just below.
        if (PrefsUtil.hasArgument(_bundle, "bundle", PaymentActivityArgs.class, "params")) {
            if (Parcelable.class.isAssignableFrom(PaymentQrDto.class) || Serializable.class.isAssignableFrom(PaymentQrDto.class)) {
                paymentQrDto = (PaymentQrDto) _bundle.get("params");
                if (paymentQrDto == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PaymentQrDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return new PaymentActivityArgs(paymentQrDto);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentActivityArgs)) {
            return false;
        }
        PaymentActivityArgs other = (PaymentActivityArgs) object;
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads the field into a local once; a null params, which only the constructor can
        // produce, hashes to 0.
        PaymentQrDto paymentQrDto = this.params;
        if (paymentQrDto != null) {
            return paymentQrDto.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "PaymentActivityArgs(params=" + this.params + ")";
    }
}
