package app.viewmodel;

import B5.f_2;
import D5.c_2;

/**
 * Re-enters NotificationViewModel.loadPage when the suspended call resumes, storing the resumed
 * value in result first.
 */
public final class LoadPageContinuation extends c_2 {
    public final NotificationViewModel owner;
    public Object result;
    public int label;
    public NotificationViewModel spilledOwner;

    public LoadPageContinuation(NotificationViewModel notificationViewModel, f_2 continuation) {
        super(continuation);
        this.owner = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back so loadPage can pick up result and label.
        return this.owner.loadPage(0, this);
    }
}
