/*
 * Suspension state for CustomerRegistrationViewModel.loadCustomer, holding the resumed value and a
 * step label between suspensions.
 */
package app.viewmodel;

public final class ChargeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CustomerRegistrationViewModel savedOwner;
    public final CustomerRegistrationViewModel owner;

    public ChargeContinuation(CustomerRegistrationViewModel customerRegistrationViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = customerRegistrationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing the sign bit into label flags the re-entry below as a resumption; the step number
        // stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCustomer(this);
    }
}
