package app.viewmodel;

import B5.f_2;
import D5.c_2;

/**
 * Re-enters CustomerViewModel.loadCustomerStatus when the suspended call resumes, storing the
 * resumed value in result first.
 */
public final class LoadCustomerStatusContinuation extends c_2 {
    public final CustomerViewModel owner;
    public Object result;
    public int label;
    public CustomerViewModel spilledOwner;

    public LoadCustomerStatusContinuation(CustomerViewModel customerViewModel, f_2 continuation) {
        super(continuation);
        this.owner = customerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back so loadCustomerStatus can pick up result and label.
        return this.owner.loadCustomerStatus(this);
    }
}
