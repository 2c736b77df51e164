/*
 * Records where a suspended SessionViewModel.processState call stopped and re-enters it on
 * resumption. invokeSuspend stores the resumed result, ORs Integer.MIN_VALUE into state, so a
 * state of 1 becomes -2147483647, and calls owner.processState with this same object.
 */
package app.viewmodel;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

// Continuation state for the suspending SessionViewModel.processState call
public final class SuspendCallState extends ContinuationImpl {
    public final SessionViewModel owner;
    public SessionViewModel next;
    public Object result;
    public int state;

    public SuspendCallState(SessionViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.processState(this);
    }
}
