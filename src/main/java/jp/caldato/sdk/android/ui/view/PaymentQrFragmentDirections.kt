/*
 * Builds the navigation actions that leave the payment QR screen, each pairing an action id from R
 * with the Bundle of arguments the Navigation component hands to the destination. Callers get them
 * from the companion factories as plain NavDirections. The two data classes build a new Bundle
 * each time arguments is read, and the no-argument action uses ActionOnlyNavDirections.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.caldato.core.android.model.dto.PaymentCompleteDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import java.io.Serializable

class PaymentQrFragmentDirections private constructor() {
    data class ActionPaymentQrToCharge(
        val navigation: CommonToolbar.NavigateOperation? = null
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_paymentQr_to_charge

        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared type, not the value, so a null navigation is still
            // stored under "navigation" as null; if the type is neither Parcelable nor
            // Serializable, the Bundle comes back empty instead of failing.
            if (Parcelable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
                result.putParcelable("navigation", navigation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CommonToolbar.NavigateOperation::class.java)) {
                result.putSerializable("navigation", navigation as Serializable?)
            }
            return result
        }
    }

    data class ActionPaymentQrToPaymentComplete(
        val params: PaymentCompleteDto,
        val paymentBeforeOperationBalance: String?
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_paymentQr_to_paymentComplete

        override val arguments: Bundle get() {
            val result = Bundle()
            // params is non-null, so it is always stored; a type that is neither Parcelable nor
            // Serializable throws here, unlike the optional navigation above.
            if (Parcelable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
                result.putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentCompleteDto::class.java)) {
                result.putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentCompleteDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null balance is written under the key as a null string, not skipped.
            result.putString("paymentBeforeOperationBalance", paymentBeforeOperationBalance)
            return result
        }
    }

    companion object {

        fun actionPaymentQrToPaymentCharge(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_paymentQr_to_paymentCharge)
        }

        fun actionPaymentQrToCharge(navigation: CommonToolbar.NavigateOperation? = null): NavDirections {
            return ActionPaymentQrToCharge(navigation)
        }

        fun actionPaymentQrToPaymentComplete(params: PaymentCompleteDto, paymentBeforeOperationBalance: String?): NavDirections {
            return ActionPaymentQrToPaymentComplete(params, paymentBeforeOperationBalance)
        }
    }
}
