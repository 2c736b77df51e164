package app.payment;

/**
 * Loading state that carries earlier payment data. preData may be null.
 */
public final class LoadingState2 extends PaymentTokenUiState {
    public final PaymentData preData;

    public LoadingState2(PaymentData paymentData) {
        this.preData = paymentData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LoadingState2) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.preData, (Object) ((LoadingState2) other).preData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses PaymentData.hashCode, so two loading states with equal data hash alike. Null data
        // gives 0.
        PaymentData paymentData = this.preData;
        if (paymentData != null) {
            return paymentData.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Loading(preData=").append(this.preData).append(")").toString();
    }
}
