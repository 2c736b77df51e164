/*
 * Carries a suspended call of VerificationViewModel.handleLoadError. invokeSuspend stores the
 * value it is resumed with in result, ORs Integer.MIN_VALUE into label, and calls handleLoadError
 * again with a null first argument and this object.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleLoadErrorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VerificationViewModel this$0;
    public HandleLoadErrorContinuation(final VerificationViewModel this$0,
                            final Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this$0.handleLoadError(null, this);
    }
}
