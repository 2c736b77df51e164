package app.viewmodel;

import jp.caldato.core.android.model.Notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ImportantNotificationItemViewModel extends ViewModel {
    /**
     * Starts as an empty string, then takes the notification title. A null notification throws in
     * the constructor.
     */
    public final MutableLiveData<Object> titleLiveData = new MutableLiveData<>("");
    /** The notice's id (NotificationListFragment routes a row tap by it). */
    public final long notificationId;

    public ImportantNotificationItemViewModel(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.titleLiveData.setValue(notification.getTitle());
        this.notificationId = notification.getNoticeId();
        this.message = (androidx.lifecycle.LiveData) this.titleLiveData;
    }

    /** The title, as the home screen's important notice row binding names it. */
    public final androidx.lifecycle.LiveData<String> message;
}
