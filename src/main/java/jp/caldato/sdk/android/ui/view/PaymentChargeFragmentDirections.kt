/*
 * Describes the navigation to the charge-complete step. ActionComplete holds the charge amount,
 * the completion time text and the icon URL, and it writes them into a fresh Bundle, under keys
 * that match the property names, whenever navigation reads its arguments.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R

class PaymentChargeFragmentDirections {
  data class ActionComplete(
    val chargeValue: Long,
    val chargeCompleteDateTime: String,
    val chargeIconImageUrl: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_complete

    override val arguments: Bundle get() {
      val result = Bundle()
      // Stored as a Long, so a reader must fetch it with getLong.
      result.putLong("chargeValue", this.chargeValue)
      result.putString("chargeCompleteDateTime", this.chargeCompleteDateTime)
      result.putString("chargeIconImageUrl", this.chargeIconImageUrl)
      return result
    }
  }

  companion object {
    fun actionComplete(
      chargeValue: Long,
      chargeCompleteDateTime: String,
      chargeIconImageUrl: String
    ): NavDirections = ActionComplete(chargeValue, chargeCompleteDateTime, chargeIconImageUrl)
  }
}
