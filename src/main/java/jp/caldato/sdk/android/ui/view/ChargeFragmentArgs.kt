/*
 * Moves one optional navigation operation for the charge screen into and out of a Bundle under the
 * "navigation" key. toBundle and fromBundle apply the same Parcelable-then-Serializable check on
 * the declared type, so what one writes the other reads.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import androidx.navigation.NavArgs

data class ChargeFragmentArgs(
  val navigation: CommonToolbar.NavigateOperation? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the type implements neither interface, nothing is written, so fromBundle later sees no
    // key and returns null.
    if (Parcelable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
      result.putParcelable("navigation", this.navigation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
      result.putSerializable("navigation", this.navigation as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ChargeFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the app's own Parcelable class.
      bundle.setClassLoader(ChargeFragmentArgs::class.java.classLoader)
      val __navigation : CommonToolbar.NavigateOperation?
      if (bundle.containsKey("navigation")) {
        if (Parcelable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
          __navigation = bundle.get("navigation") as CommonToolbar.NavigateOperation?
        } else {
          throw UnsupportedOperationException(CommonToolbar.NavigateOperation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navigation = null
      }
      return ChargeFragmentArgs(__navigation)
    }
  }
}
