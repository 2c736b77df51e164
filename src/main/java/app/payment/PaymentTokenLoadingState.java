/*
 * Loading variant of PaymentTokenUiState that may carry earlier PaymentData in preData; equality,
 * hash and text all follow that one field.
 */
package app.payment;

public final class PaymentTokenLoadingState extends PaymentTokenUiState {
    public final PaymentData preData;

    public PaymentTokenLoadingState(PaymentData paymentData) {
        // preData is not checked and may be null.
        this.preData = paymentData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PaymentTokenLoadingState) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.preData, ((PaymentTokenLoadingState) other).preData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PaymentData paymentData = this.preData;
        // A null preData hashes to 0, and two Loading states with null preData are equal.
        if (paymentData != null) {
            return paymentData.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Gives "Loading(preData=...)", printing "null" when there is no data.
        return new StringBuilder("Loading(preData=").append(this.preData).append(")").toString();
    }
}
