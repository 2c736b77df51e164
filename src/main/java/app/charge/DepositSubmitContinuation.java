/*
 * Coroutine state object for DepositRepository.submitDeposit. On resume it stores the result,
 * flags the label, and re-enters submitDeposit with null arguments and itself, so the call
 * continues from the state saved in this object rather than from its parameters.
 */
package app.charge;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import app.velvaza.ui.MultiPurposeHolder;

public final class DepositSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MultiPurposeHolder holder;
    public Context context;
    public final DepositRepository owner;

    public DepositSubmitContinuation(DepositRepository multiPurposeHolder, Continuation continuation) {
        super(continuation);
        this.owner = multiPurposeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitDeposit(null, null, null, this);
    }
}
