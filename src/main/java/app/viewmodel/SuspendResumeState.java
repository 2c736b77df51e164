/*
 * Holds the state that carries a suspended TransactionViewModel.fetchLatestTransaction call across
 * its resumption.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public TransactionViewModel savedViewModel;

    public final TransactionViewModel viewModel;

    public SuspendResumeState(final TransactionViewModel viewModel, final Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    /**
     * Resuming re-enters fetchLatestTransaction with this same object, not a new one, so result
     * and label (with its top bit set here) carry the resumed value into that call; the first
     * argument is passed as null.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchLatestTransaction(null, this);
    }
}
