/*
 * Records where a suspended EkycIdentifyingViewModel.fetchCustomerStatus call stopped and
 * re-enters it on resumption. invokeSuspend stores the resumed result, ORs Integer.MIN_VALUE into
 * state, so a state of 2 becomes -2147483646, and calls owner.fetchCustomerStatus with this same
 * object.
 */
package app.viewmodel;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

// Continuation state for the suspending EkycIdentifyingViewModel.fetchCustomerStatus call
public final class SuspendCallStateB extends ContinuationImpl {
    public final EkycIdentifyingViewModel owner;
    public EkycIdentifyingViewModel next;
    public Object result;
    public int state;

    public SuspendCallStateB(EkycIdentifyingViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchCustomerStatus(this);
    }
}
