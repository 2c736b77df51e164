/*
 * Holds a suspended PaymentViewModel.animateAmount call: its label, the value it resumes with and
 * the locals kept between suspensions (view model, amount, flag and three timing longs). On
 * resume, invokeSuspend records the result, sets label's sign bit and calls animateAmount again
 * with itself.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AnimateAmountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PaymentViewModel viewModel;
    public Long amount;
    public boolean flag;
    public long startTime;
    public long elapsed;
    public long timeout;
    public final PaymentViewModel outer;

    public AnimateAmountContinuation(PaymentViewModel processingViewModel, Continuation continuation) {
        super(continuation);
        this.outer = processingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.animateAmount(null, false, this);
    }
}
