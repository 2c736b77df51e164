/*
 * Carries the two arguments of the stamp list screen in both directions. toBundle writes them
 * under fixed keys, and fromBundle rebuilds the object and rejects a Bundle that lacks either key.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampListFragmentArgs(
  val anchorParam: String,
  val skmServiceId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("anchorParam", this.anchorParam)
    result.putString("skmServiceId", this.skmServiceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StampListFragmentArgs {
      bundle.classLoader = StampListFragmentArgs::class.java.classLoader
      val __anchorParam : String?
      if (bundle.containsKey("anchorParam")) {
        // A key that is present but holds null also fails, because anchorParam is non-null.
        __anchorParam = bundle.getString("anchorParam")
        if (__anchorParam == null) {
          throw IllegalArgumentException("Argument \"anchorParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"anchorParam\" is missing and does not have an android:defaultValue")
      }
      // skmServiceId is handled differently: the key is required, but a null value is accepted. So
      // toBundle with a null skmServiceId round-trips back to null.
      val __skmServiceId : String?
      if (bundle.containsKey("skmServiceId")) {
        __skmServiceId = bundle.getString("skmServiceId")
      } else {
        throw IllegalArgumentException("Required argument \"skmServiceId\" is missing and does not have an android:defaultValue")
      }
      return StampListFragmentArgs(__anchorParam, __skmServiceId)
    }
  }
}
