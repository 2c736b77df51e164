/*
 * Carries notification request parameters; only the important-notice filter is required.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetNotificationsRequest(
    val pageNumber: Int? = null,
    val importantNoticeDisplayType: ImportantNoticeDisplayType,
    val acquireCount: Int? = null
) {
    /**
     * The annotations pin the wire strings, so renaming a constant leaves the JSON unchanged.
     */
    enum class ImportantNoticeDisplayType {
        @SerializedName("IMPORTANT_ONLY")
        IMPORTANT_ONLY,

        @SerializedName("IMPORTANT_EXCEPT")
        IMPORTANT_EXCEPT
    }
}
