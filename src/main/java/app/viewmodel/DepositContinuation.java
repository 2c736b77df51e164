/*
 * Suspension state for CustomerInfoViewModel.loadIcon; it keeps the resumed value and step label
 * across a suspension.
 */
package app.viewmodel;

public final class DepositContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CustomerInfoViewModel savedOwner;
    public final CustomerInfoViewModel owner;

    public DepositContinuation(CustomerInfoViewModel customerInfoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = customerInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks the call below as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIcon(this);
    }
}
