/*
 * Exposes one Notification's fields as LiveData for a detail screen, copying title, text, launch
 * date, notice type, source name, icon URL and an important-tag visibility once in the
 * constructor. The nested factory lets a ViewModelProvider build this model with the notification
 * it needs. Nothing updates the LiveData afterwards, so later changes to the Notification are not
 * reflected.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.view.View;

import jp.caldato.core.android.model.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailViewModel extends ViewModel {
    public final Notification notification;
    public final MutableLiveData<String> title;

    // The other detail texts the notification detail screen and its binding show.
    public final MutableLiveData<String> text = new MutableLiveData<>();
    public final MutableLiveData<String> launchDate = new MutableLiveData<>();
    public final MutableLiveData<String> noticeType = new MutableLiveData<>();
    public final MutableLiveData<String> sourceName = new MutableLiveData<>();
    public final MutableLiveData<Integer> importantTagVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> iconUrl = new MutableLiveData<>();

    public NotificationDetailViewModel(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.title = new MutableLiveData("");
        this.notification = notification;
        // The other LiveData are built by their field initialisers, which run before this
        // constructor body, so they exist by the time setValue runs; setValue also means the model
        // has to be created on the main thread.
        this.title.setValue(this.notification.getTitle());
        this.text.setValue(notification.getText());
        this.launchDate.setValue(notification.getLaunchDateTime());
        this.noticeType.setValue(notification.getNoticeTypeText());
        this.sourceName.setValue(notification.getSourceName());
        // Important notifications show the tag with View.VISIBLE; the rest use View.GONE, so the
        // tag takes no layout space.
        this.importantTagVisibility.setValue(notification.isImportant() ? View.VISIBLE : View.GONE);
        this.iconUrl.setValue(notification.getIconUrlString());
    }

    /** Builds the detail view model for the notification the screen was opened with. */
    public static final class NotificationDetailViewModelFactory implements ViewModelProvider.Factory {
        private final Notification notification;

        public NotificationDetailViewModelFactory(Notification notification) {
            this.notification = notification;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is used only for the cast: asking for a class this model cannot be cast
            // to throws ClassCastException.
            return modelClass.cast(new NotificationDetailViewModel(notification));
        }
    }
}
