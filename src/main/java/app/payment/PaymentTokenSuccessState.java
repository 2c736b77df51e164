/*
 * Success variant of PaymentTokenUiState that wraps one PaymentData; equality, hash and text all
 * follow that field.
 */
package app.payment;

public final class PaymentTokenSuccessState extends PaymentTokenUiState {
    public final PaymentData data;

    public PaymentTokenSuccessState(PaymentData paymentData) {
        // data is not checked and may be null.
        this.data = paymentData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PaymentTokenSuccessState) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((PaymentTokenSuccessState) other).data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PaymentData paymentData = this.data;
        // A null data hashes to 0, and two Success states with null data are equal.
        if (paymentData != null) {
            return paymentData.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Gives "Success(data=...)", printing "null" when data is absent.
        return new StringBuilder("Success(data=").append(this.data).append(")").toString();
    }
}
