/*
 * Copies one Notification into String LiveData for a home screen notice row: each field starts as
 * "" and the constructor then posts the notification's value to it. Because postValue hands values
 * to the main thread, observers bound right after construction may first see the "" defaults. The
 * second set of names refers to the same LiveData objects as dateTimeState, titleState and
 * noticeTypeState.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.model.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNotificationItemViewModel extends ViewModel {
    public final MutableLiveData<String> sourceNameState;
    public final MutableLiveData<String> titleState;
    public final MutableLiveData<String> dateTimeState;
    public final MutableLiveData<String> noticeTypeState;

    public HomeNotificationItemViewModel(final Notification notification) {
        super();
        // A null notification fails here, before any LiveData is created.
        Intrinsics.checkNotNullParameter((Object)notification, "notification");
        final MutableLiveData<String> iconUrlState = new MutableLiveData<String>(null);
        this.sourceNameState = new MutableLiveData<String>("");
        this.titleState = new MutableLiveData<String>("");
        this.dateTimeState = new MutableLiveData<String>("");
        this.noticeTypeState = new MutableLiveData<String>("");
        iconUrlState.postValue(notification.getIconUrlString());
        this.sourceNameState.postValue(notification.getSourceName());
        this.titleState.postValue(notification.getTitle());
        this.dateTimeState.postValue(notification.getDateTimeString());
        this.noticeTypeState.postValue(notification.getNoticeTypeText());
        // The names the home screen's notice row binding reads.
        this.dateTimeString = this.dateTimeState;
        // topText carries the title, not the source name.
        this.topText = this.titleState;
        this.noticeTypeString = this.noticeTypeState;
    }

    public final MutableLiveData<String> dateTimeString;
    /** The row's main text (the notice title; its source name is sourceNameState). */
    public final MutableLiveData<String> topText;
    public final MutableLiveData<String> noticeTypeString;
}
