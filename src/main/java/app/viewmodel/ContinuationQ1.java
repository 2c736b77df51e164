package app.viewmodel;

import continuation.ContinuationImpl;
import coroutines.Continuation2;
import result.ApiResult;

/**
 * Keeps the locals of checkEligibility across suspensions.
 */
public final class ContinuationQ1 extends ContinuationImpl {
    public Object result;
    public int label;
    public ProcessingViewModel viewModel;
    public ApiResult request;
    public boolean flag;
    public final ProcessingViewModel outer;

    public ContinuationQ1(ProcessingViewModel processingViewModel, Continuation2 continuation) {
        super(continuation);
        this.outer = processingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so checkEligibility continues from the stored
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkEligibility(false, this);
    }
}
