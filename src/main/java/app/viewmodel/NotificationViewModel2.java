package app.viewmodel;

import jp.caldato.core.android.model.Notification;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import runtime.Intrinsics;

public final class NotificationViewModel2 extends ViewModel {
    /**
     * Starts as an empty string, then takes the notification title. A null notification throws in
     * the constructor.
     */
    public final F_2 titleLiveData = new F_2("");

    public NotificationViewModel2(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.titleLiveData.l(notification.getTitle());
    }
}
