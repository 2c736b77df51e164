/*
 * Suspension state for VerificationViewModel.loadCustomerStatus; it keeps the resumed value and a
 * step label between suspensions.
 */
package app.viewmodel;

public final class AccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VerificationViewModel savedOwner;
    public final VerificationViewModel owner;

    public AccountContinuation(VerificationViewModel verificationViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = verificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resumption, while the step
        // number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCustomerStatus(this);
    }
}
