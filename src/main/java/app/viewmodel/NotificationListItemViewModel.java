/*
 * Wraps one Notification as a list row. At construction it copies the icon URL, source name,
 * title, date text and notice type text into LiveData, then exposes those same objects under the
 * names the row binding reads. Each getter on the notification is called once, so a later change
 * to the notification does not reach these LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import jp.caldato.core.android.model.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationListItemViewModel extends ViewModel {

    public final Notification notification;
    public final MutableLiveData<Object> iconUrlState;
    public final MutableLiveData<Object> sourceNameState;
    public final MutableLiveData<Object> titleState;
    public final MutableLiveData<Object> dateTimeState;
    public final MutableLiveData<Object> noticeTypeState;
    // Names used by the notification list screen.
    public final long notificationId;
    public final LiveData<String> message;
    public final LiveData<String> dateTimeString;
    public final LiveData<String> topText;
    public final LiveData<String> noticeTypeString;
    public final LiveData<String> iconUrl;


    public NotificationListItemViewModel(Notification notification) {
        super();
        Intrinsics.checkNotNullParameter(notification, "notification");

        this.notification = notification;
        // The placeholder values given here are replaced straight away by the setValue calls
        // below. LiveData.setValue must run on the main thread, so this constructor must as well.
        this.iconUrlState = new MutableLiveData(null);
        this.sourceNameState = new MutableLiveData("");
        this.titleState = new MutableLiveData("");
        this.dateTimeState = new MutableLiveData("");
        this.noticeTypeState = new MutableLiveData("");
        iconUrlState.setValue(notification.getIconUrlString());
        sourceNameState.setValue(notification.getSourceName());
        titleState.setValue(notification.getTitle());
        dateTimeState.setValue(notification.getDateTimeString());
        noticeTypeState.setValue(notification.getNoticeTypeText());
        // The list row's binding and NotificationListFragment read these names.
        this.notificationId = notification.getNoticeId();
        // Each of these names holds its state field itself, not a copy: message is titleState and
        // topText is sourceNameState, so a setValue on a state field shows up under both names.
        this.message = (LiveData) titleState;
        this.dateTimeString = (LiveData) dateTimeState;
        this.topText = (LiveData) sourceNameState;
        this.noticeTypeString = (LiveData) noticeTypeState;
        this.iconUrl = (LiveData) iconUrlState;

    }

}
