/*
 * Keeps the suspended state of NotificationViewModel.connectSse and, on resume, calls connectSse
 * on the owning view model with a null first argument and itself.
 */
package app.payment;

public final class ConnectSseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * A view model and two strings are kept on this object between resumes; nothing in this class
     * writes them.
     */
    public NotificationViewModel next;
    public String savedString1;
    public String savedString2;
    public int label;
    public Object result;
    public final NotificationViewModel this$0;

    public ConnectSseContinuation(NotificationViewModel notificationViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectSse(null, this);
    }
}
