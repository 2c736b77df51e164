/*
 * Carries a suspended call of SessionViewModel.start. invokeSuspend stores the value it is resumed
 * with, ORs Integer.MIN_VALUE into label, and calls start again with this object. L$0 and L$1 are
 * public slots typed SessionViewModel and FontResultDispatcher; they start null, and this class
 * never writes them.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import fontprovider.FontResultDispatcher;

public final class StartContinuation extends ContinuationImpl {
    public SessionViewModel L$0;
    public FontResultDispatcher L$1;
    public int label;
    public Object result;
    public final SessionViewModel this$0;
    public StartContinuation(final SessionViewModel this$0,
                                   final Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.start(this);
    }
}
