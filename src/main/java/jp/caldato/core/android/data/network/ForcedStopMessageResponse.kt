package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * SerializedName pins each JSON key regardless of the property name.
 */
internal data class ForcedStopMessageResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("messageTitle")
    val messageTitle: String,
    @SerializedName("messageText")
    val messageText: String
)
