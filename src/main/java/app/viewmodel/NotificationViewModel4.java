package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import jp.caldato.core.android.model.Notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors one Notification's display fields. Its getters are read once, in the constructor, and
 * nothing here reads the notification again.
 */
public final class NotificationViewModel4 extends ViewModel {

    public final Notification notification;
    public final F_2 iconUrlState;
    public final F_2 sourceNameState;
    public final F_2 titleState;
    public final F_2 dateTimeState;
    public final F_2 noticeTypeState;


    public NotificationViewModel4(Notification notification) {
        super();
        Intrinsics.g(notification, "notification");

        this.notification = notification;
        this.iconUrlState = new F_2(null);
        this.sourceNameState = new F_2("");
        this.titleState = new F_2("");
        this.dateTimeState = new F_2("");
        this.noticeTypeState = new F_2("");
        // These writes replace the initial values at once. Only the icon URL starts as null
        // instead of an empty string.
        iconUrlState.l(notification.getIconUrlString());
        sourceNameState.l(notification.getSourceName());
        titleState.l(notification.getTitle());
        dateTimeState.l(notification.getDateTimeString());
        noticeTypeState.l(notification.getNoticeTypeText());

    }

}
