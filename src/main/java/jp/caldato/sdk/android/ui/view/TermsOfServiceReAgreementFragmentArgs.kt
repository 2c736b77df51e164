/*
 * Passes the terms that need re-agreement to the re-agreement screen as a Parcelable array.
 * toBundle and fromBundle are the two ends of that round trip, and both use the key
 * "termsOfServices".
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto

data class TermsOfServiceReAgreementFragmentArgs(
  val termsOfServices: Array<TermsOfServiceReAgreementDto>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("termsOfServices", this.termsOfServices)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsOfServiceReAgreementFragmentArgs {
      // The class loader is set first so that the Parcelable DTOs can be unparcelled with classes
      // this loader can find.
      bundle.classLoader = TermsOfServiceReAgreementFragmentArgs::class.java.classLoader
      val __termsOfServices : Array<TermsOfServiceReAgreementDto>?
      if (bundle.containsKey("termsOfServices")) {
        val __array = bundle.getParcelableArray("termsOfServices")
        if (__array != null) {
          // getParcelableArray yields Array<Parcelable>, so each element is cast into a new typed
          // array, and an element of another type throws ClassCastException. An empty array passes
          // and gives zero terms.
          __termsOfServices = Array(__array.size) {
              __array[it] as TermsOfServiceReAgreementDto
          }
        } else {
          throw IllegalArgumentException("Argument \"termsOfServices\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsOfServices\" is missing and does not have an android:defaultValue")
      }
      return TermsOfServiceReAgreementFragmentArgs(__termsOfServices)
    }
  }
}
