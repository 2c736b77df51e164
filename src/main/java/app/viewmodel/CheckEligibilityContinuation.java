/*
 * Holds a suspended PaymentViewModel.checkEligibility call: the label, the resume value and the
 * saved view model, ApiResult and flag. On resume, invokeSuspend stores the value, sets label's
 * sign bit while keeping its lower bits, and calls checkEligibility(false, this).
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.result.ApiResult;

public final class CheckEligibilityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PaymentViewModel viewModel;
    public ApiResult request;
    public boolean flag;
    public final PaymentViewModel outer;

    public CheckEligibilityContinuation(PaymentViewModel processingViewModel, Continuation continuation) {
        super(continuation);
        this.outer = processingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkEligibility(false, this);
    }
}
