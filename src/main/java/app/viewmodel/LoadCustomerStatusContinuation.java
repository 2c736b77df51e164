package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-enters CustomerViewModel.getCustomerStatus when the suspended call resumes, storing the
 * resumed value in result first.
 */
public final class LoadCustomerStatusContinuation extends ContinuationImpl {
    public final CustomerViewModel owner;
    public Object result;
    public int label;
    public CustomerViewModel spilledOwner;

    public LoadCustomerStatusContinuation(CustomerViewModel customerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = customerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back so getCustomerStatus can pick up result and label.
        return this.owner.getCustomerStatus(this);
    }
}
