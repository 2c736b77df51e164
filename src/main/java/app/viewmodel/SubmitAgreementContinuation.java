/*
 * Continuation for TermsReAgreementViewModel.submitAgreement. On resumption it stores the resumed
 * value, flags the label, and calls submitAgreement again with itself so the suspended call can
 * continue from where it stopped.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitAgreementContinuation extends ContinuationImpl {
    public final TermsReAgreementViewModel owner;
    public Object result;
    public int label;
    public TermsReAgreementViewModel spilledOwner;

    public SubmitAgreementContinuation(TermsReAgreementViewModel termsReAgreementViewModel, Continuation continuation) {
        super(continuation);
        this.owner = termsReAgreementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitAgreement(this);
    }
}
