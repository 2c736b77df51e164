/*
 * Moves the charge-complete screen's arguments in and out of a Bundle: an amount as a Long, a
 * date-time string and an icon image URL string. toBundle and fromBundle share the keys
 * "chargeValue", "chargeCompleteDateTime" and "chargeIconImageUrl". All three are required, and
 * fromBundle throws IllegalArgumentException if any key is missing or either string is null. The
 * strings pass through unchanged, with no parsing of the date-time or the URL.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChargeCompleteFragmentArgs(
    val chargeValue: Long,
    val chargeCompleteDateTime: String,
    val chargeIconImageUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("chargeValue", this.chargeValue)
        result.putString("chargeCompleteDateTime", this.chargeCompleteDateTime)
        result.putString("chargeIconImageUrl", this.chargeIconImageUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargeCompleteFragmentArgs {
            bundle.classLoader = ChargeCompleteFragmentArgs::class.java.classLoader
            val __chargeValue : Long
            if (bundle.containsKey("chargeValue")) {
                // A key that is present but holds a non-long value reads as 0L instead of
                // throwing, so only a missing key is caught.
                __chargeValue = bundle.getLong("chargeValue")
            } else {
                throw IllegalArgumentException("Required argument \"chargeValue\" is missing and does not have an android:defaultValue")
            }
            val __chargeCompleteDateTime : String
            if (bundle.containsKey("chargeCompleteDateTime")) {
                // getString gives null both for a stored null and for a non-string value, and
                // either case ends here as IllegalArgumentException.
                __chargeCompleteDateTime = bundle.getString("chargeCompleteDateTime") ?:
                        throw IllegalArgumentException("Argument \"chargeCompleteDateTime\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"chargeCompleteDateTime\" is missing and does not have an android:defaultValue")
            }
            val __chargeIconImageUrl : String
            if (bundle.containsKey("chargeIconImageUrl")) {
                __chargeIconImageUrl = bundle.getString("chargeIconImageUrl") ?:
                        throw IllegalArgumentException("Argument \"chargeIconImageUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"chargeIconImageUrl\" is missing and does not have an android:defaultValue")
            }
            return ChargeCompleteFragmentArgs(__chargeValue, __chargeCompleteDateTime,
                    __chargeIconImageUrl)
        }
    }
}
