/*
 * Continuation for NotificationViewModel.loadPage. On resumption it stores the resumed value,
 * flags the label, and calls loadPage again with itself so the suspended call can continue from
 * where it stopped.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public final NotificationViewModel owner;
    public Object result;
    public int label;
    public NotificationViewModel spilledOwner;

    public LoadPageContinuation(NotificationViewModel notificationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // The first argument is always 0 when resuming.
        return this.owner.loadPage(0, this);
    }
}
