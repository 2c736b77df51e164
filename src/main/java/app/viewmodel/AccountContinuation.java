package app.viewmodel;

/**
 * Resume object for VerificationViewModel.loadCustomerStatus; it stores the result and re-enters
 * with itself.
 */
public final class AccountContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public VerificationViewModel savedOwner;
    public final VerificationViewModel owner;

    public AccountContinuation(VerificationViewModel verificationViewModel, B5.f_2 continuation) {
        super(continuation);
        this.owner = verificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCustomerStatus(this);
    }
}
