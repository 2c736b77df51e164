/*
 * Observes one of two notification lists. On each change it publishes to mergedNotifications a
 * ChargeTabState built from the new list and the other list's current value. Mode 0 puts the
 * incoming list second, and any other mode puts it first.
 */
package app.viewmodel;

import java.util.List;

import state.ChargeTabState;

public final class ListObserver implements androidx.lifecycle.G_2 {
    public final int mode;
    public final NotificationViewModel viewModel;

    public ListObserver(NotificationViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List value;
        switch (this.mode) {
            case 0:
                value = (List) obj;
                NotificationViewModel viewModel = this.viewModel;
                Object notifications = viewModel.listResult.d();
                viewModel.mergedNotifications.l(new ChargeTabState(notifications, value));
                return;
            default:
                value = (List) obj;
                NotificationViewModel viewModel2 = this.viewModel;
                Object notifications2 = viewModel2.notificationList.d();
                viewModel2.mergedNotifications.l(new ChargeTabState(value, notifications2));
                return;
        }
    }
}
