/*
 * Suspension state for VerificationViewModel.checkStatus, keeping the resumed value and step label
 * across a suspension.
 */
package app.viewmodel;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public VerificationViewModel savedOwner;
    public final VerificationViewModel owner;

    public SaveContinuation(VerificationViewModel verificationViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = verificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags the re-entry below as a resumption; the low bits keep the
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkStatus(this);
    }
}
