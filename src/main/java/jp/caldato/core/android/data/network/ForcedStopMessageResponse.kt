/*
 * Screen title, message title and body text for a forced-stop screen, mapped from JSON by Gson.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class ForcedStopMessageResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("messageTitle")
    val messageTitle: String,
    @SerializedName("messageText")
    val messageText: String
)
