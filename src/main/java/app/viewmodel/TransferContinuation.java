package app.viewmodel;

/**
 * Resume object for loadCustomerStatus. The result is stored before re-entry so the resumed method
 * can read it.
 */
public final class TransferContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public CustomerRegistrationViewModel savedOwner;
    public final CustomerRegistrationViewModel owner;

    public TransferContinuation(CustomerRegistrationViewModel customerRegistrationViewModel, B5.f_2 continuation) {
        super(continuation);
        this.owner = customerRegistrationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCustomerStatus(this);
    }
}
