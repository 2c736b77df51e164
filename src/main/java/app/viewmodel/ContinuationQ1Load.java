package app.viewmodel;

import continuation.ContinuationImpl;
import coroutines.Continuation2;

/**
 * Keeps the locals of animateAmount across suspensions, including the timing values.
 */
public final class ContinuationQ1Load extends ContinuationImpl {
    public Object result;
    public int label;
    public ProcessingViewModel viewModel;
    public Long amount;
    public boolean flag;
    public long startTime;
    public long elapsed;
    public long timeout;
    public final ProcessingViewModel outer;

    public ContinuationQ1Load(ProcessingViewModel processingViewModel, Continuation2 continuation) {
        super(continuation);
        this.outer = processingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so animateAmount continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.animateAmount(null, false, this);
    }
}
