/*
 * Keeps the suspended state of NotificationViewModel.fetchCashRegisterToken and, on resume, calls
 * it on the owning view model with a null first argument and itself.
 */
package app.payment;

public final class FetchCashRegisterTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * A view model and a string are kept on this object between resumes; nothing in this class
     * writes them.
     */
    public NotificationViewModel next;
    public String savedString;
    public int label;
    public Object result;
    public final NotificationViewModel this$0;

    public FetchCashRegisterTokenContinuation(NotificationViewModel notificationViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCashRegisterToken(null, this);
    }
}
