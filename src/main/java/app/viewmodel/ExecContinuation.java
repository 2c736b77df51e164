/*
 * Suspension state for CustomerInfoViewModel.submitName, holding the resumed value and a step
 * label between suspensions.
 */
package app.viewmodel;

public final class ExecContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CustomerInfoViewModel savedOwner;
    public final CustomerInfoViewModel owner;

    public ExecContinuation(CustomerInfoViewModel customerInfoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = customerInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters submitName with null as its String argument and this object as the
        // continuation, after flagging label.
        return this.owner.submitName((String) null, this);
    }
}
