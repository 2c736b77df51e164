/*
 * Serializable summary of a finished charge: amount, date-time text and store icon URL.
 */
package jp.caldato.core.android.model.dto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChargeCompleteDto(
    val chargeValue: Long = 0,
    val dateTimeString: String = "",
    val storeIconImageUrl: String = ""
) : Serializable
