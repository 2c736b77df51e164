/*
 * Stores the suspended state of PaymentBarcodeViewModel.refreshPaymentToken and, on resume, calls
 * refreshPaymentToken on owner with itself as the continuation.
 */
package app.payment;

public final class RefreshPaymentTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PaymentBarcodeViewModel owner;
    /**
     * A second view model slot is kept across resumes; nothing in this class sets it.
     */
    public PaymentBarcodeViewModel next;
    public int label;

    public RefreshPaymentTokenContinuation(PaymentBarcodeViewModel paymentBarcodeViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = paymentBarcodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Each resume sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshPaymentToken(this);
    }
}
