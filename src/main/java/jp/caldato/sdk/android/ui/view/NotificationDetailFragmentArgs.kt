/*
 * Carries the single Notification argument into and out of an Android Bundle for navigation.
 * toBundle picks the Parcelable or Serializable path by checking the declared Notification class,
 * and fromBundle reverses it, so both must use the same "notification" key. fromBundle rejects a
 * missing key or a null value, which keeps the non-null property valid.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.core.android.model.Notification

data class NotificationDetailFragmentArgs(
  val notification: Notification
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every call takes the same branch, and the
    // cast in that branch then holds for any notification.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationDetailFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the stored Notification with
      // classes visible to this module.
      bundle.setClassLoader(NotificationDetailFragmentArgs::class.java.classLoader)
      val __notification : Notification?
      if (bundle.containsKey("notification")) {
        if (Parcelable::class.java.isAssignableFrom(Notification::class.java) ||
            Serializable::class.java.isAssignableFrom(Notification::class.java)) {
          __notification = bundle.get("notification") as Notification?
        } else {
          throw UnsupportedOperationException(Notification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__notification == null) {
          throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
      }
      return NotificationDetailFragmentArgs(__notification)
    }
  }
}
