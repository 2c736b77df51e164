/*
 * Carries a suspended call of VerificationViewModel.loadAccountInfo. invokeSuspend saves the value
 * it is resumed with in result, ORs Integer.MIN_VALUE into label, and calls loadAccountInfo again
 * with this object. L$0 is a VerificationViewModel slot that this class never writes.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public VerificationViewModel L$0;
    public int label;
    public Object result;
    public final VerificationViewModel this$0;
    public SuspendCallContinuation(final VerificationViewModel this$0,
                                   final Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.loadAccountInfo(this);
    }
}
