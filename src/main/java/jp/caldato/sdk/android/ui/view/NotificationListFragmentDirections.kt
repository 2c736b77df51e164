/*
 * Builds the navigation actions that leave the notification list. Each nested data class pairs a
 * resource action id with a Bundle of its arguments, and the companion factories return them typed
 * as NavDirections. The arguments Bundle is rebuilt on every read of the property, so changes made
 * to a returned Bundle are not kept.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.caldato.core.android.model.Notification
import jp.caldato.sdk.android.R

class NotificationListFragmentDirections {
  data class ActionNotificationListToDetail(
    val notification: Notification
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_notification_list_to_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same key and branch order as NotificationDetailFragmentArgs.toBundle, so
      // NotificationDetailFragmentArgs.fromBundle can read what this writes.
      if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
        result.putParcelable("notification", this.notification as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
        result.putSerializable("notification", this.notification as Serializable)
      } else {
        throw UnsupportedOperationException(Notification::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionNotificationListToStampList(
    val anchorParam: String,
    val skmServiceId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_notification_list_to_stamp_list

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("anchorParam", this.anchorParam)
      // A null skmServiceId is still written under its key, so a reader that checks containsKey
      // sees the key as present with a null value.
      result.putString("skmServiceId", this.skmServiceId)
      return result
    }
  }

  companion object {
    fun actionNotificationListToDetail(notification: Notification): NavDirections =
        ActionNotificationListToDetail(notification)

    fun actionNotificationListToStampList(anchorParam: String,
        skmServiceId: String?): NavDirections = ActionNotificationListToStampList(anchorParam,
        skmServiceId)
  }
}
