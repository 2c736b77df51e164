/*
 * Copies one Notification's fields into LiveData for display when it is constructed. Text fields
 * are exposed directly as mutable sources. Launch date and importance pass through mapping
 * functions, the date through ViewMappers(7) and the importance flag through the visibility
 * mapper, so observers see only the mapped values.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import jp.caldato.core.android.model.Notification;

public final class NotificationViewModel5 extends ViewModel {

  public final MutableLiveData<Object> iconUrl;
  public final MutableLiveData<Object> sourceName;
  public final MutableLiveData<Object> title;
  public final MutableLiveData<Object> text;

  public final LiveData<Object> launchDate;
  public final MutableLiveData<Object> noticeType;
  public final LiveData<Object> isImportant;

  public NotificationViewModel5(final Notification notification) {

    super();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");

    this.iconUrl = new MutableLiveData(null);
    this.sourceName = new MutableLiveData(null);
    this.title = new MutableLiveData(null);
    this.text = new MutableLiveData(null);


    // The launch date and importance sources stay local. Outside code only sees what Transformations.map derives
    // from them, so only this constructor can set them.
    final MutableLiveData launchDate = new MutableLiveData(null);
    // The mapping is wired before the value is set further down, so observers receive
    // ViewMappers(7)'s result for the launch date and not the raw date.
    this.launchDate = Transformations.map(launchDate, new ViewMappers(7));

    this.noticeType = new MutableLiveData(null);

    final MutableLiveData isImportant = new MutableLiveData(false);
    // The source starts at false, and the visibility mapper turns true into 0 and false into 8.
    this.isImportant = Transformations.map(isImportant, ActionFunction.VISIBILITY_MAPPER);


    this.iconUrl.setValue(notification.getIconUrlString());
    this.sourceName.setValue(notification.getSourceName());
    this.title.setValue(notification.getTitle());
    this.text.setValue(notification.getText());

    launchDate.setValue(notification.getLaunchDateTime());
    this.noticeType.setValue(notification.getNoticeTypeText());
    isImportant.setValue(notification.isImportant());
  }
}
