/*
 * Rebuilds the arguments of the terms-of-service re-agreement activity from a Bundle by turning
 * the stored parcelable array into typed DTOs. It throws IllegalArgumentException when the
 * "termsOfServices" entry is absent or null.
 */
package app.activityargs

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto

data class TermsOfServiceReAgreementActivityArgs (
        val termsOfServices: Array<TermsOfServiceReAgreementDto>
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsOfServiceReAgreementActivityArgs {
            // The bundle gets this class's loader before reading, so it can unparcel the DTO
            // class.
            bundle.classLoader = TermsOfServiceReAgreementActivityArgs::class.java.classLoader
            val termsOfServices: Array<TermsOfServiceReAgreementDto>
            if (bundle.containsKey("termsOfServices")) {
                val parcelables = bundle.getParcelableArray("termsOfServices")
                termsOfServices = if (parcelables != null) {
                    // Each element is cast on its own, so an element of another type throws
                    // ClassCastException.
                    Array(parcelables.size) { i -> parcelables[i] as TermsOfServiceReAgreementDto }
                } else {
                    throw IllegalArgumentException("Argument \"termsOfServices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsOfServices\" is missing and does not have an android:defaultValue")
            }
            return TermsOfServiceReAgreementActivityArgs (
                    termsOfServices
            )
        }
    }
}
