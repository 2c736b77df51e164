package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.model.Notification;

import intrinsics.Intrinsics;

public final class NotificationDetailViewModel extends ViewModel {
    public final Notification notification;
    public final MutableLiveData title;

    /**
     * notification must be non-null. title starts as an empty string and is then given the
     * notification's title.
     */
    public NotificationDetailViewModel(Notification notification) {
        Intrinsics.checkParameterNotNull(notification, "notification");
        this.title = new MutableLiveData("");
        this.notification = notification;
        this.title.l(this.notification.getTitle());
    }
}
