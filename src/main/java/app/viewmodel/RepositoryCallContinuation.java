/*
 * Saves the state of a suspended TransactionHistoryViewModel.loadTransactions call so the
 * coroutine can continue it later.
 */
package app.viewmodel;

import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public final TransactionHistoryViewModel repository;
    public Object result;
    public TransactionHistoryViewModel savedRepository;
    public boolean flag;
    public Date timestamp;
    public int label;

    public RepositoryCallContinuation(TransactionHistoryViewModel viewModel, Continuation completion) {
        super(completion);
        this.repository = viewModel;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes the suspended loadTransactions call.
        return this.repository.loadTransactions(null, null, false, this);
    }
}
