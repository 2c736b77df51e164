package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;
import jp.caldato.core.android.model.Notification;

public final class NotificationViewModel5 extends ViewModel {

  public final F_2 iconUrl;
  public final F_2 sourceName;
  public final F_2 title;
  public final F_2 text;

  public final E_2 launchDate;
  public final F_2 noticeType;
  public final E_2 isImportant;

  public NotificationViewModel5(final Notification notification) {

    super();

    L5.k_2.g(notification, "notification");

    this.iconUrl = new F_2(null);
    this.sourceName = new F_2(null);
    this.title = new F_2(null);
    this.text = new F_2(null);


    // The launch date and importance sources stay local. Outside code only sees what X_2.k derives
    // from them, so only this constructor can set them.
    final F_2 launchDate = new F_2(null);
    this.launchDate = X_2.k(launchDate, new ClientInfo(4));

    this.noticeType = new F_2(null);

    final F_2 isImportant = new F_2(false);
    this.isImportant = X_2.k(isImportant, new VisibilityPredicates(4));


    // Every field is filled from the notification only after all are created and the derived
    // fields are wired.
    this.iconUrl.l(notification.getIconUrlString());
    this.sourceName.l(notification.getSourceName());
    this.title.l(notification.getTitle());
    this.text.l(notification.getText());

    launchDate.l(notification.getLaunchDateTime());
    this.noticeType.l(notification.getNoticeTypeText());
    isImportant.l(notification.isImportant());
  }
}
