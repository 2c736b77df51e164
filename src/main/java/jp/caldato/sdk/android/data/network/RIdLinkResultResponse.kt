/*
 * Response body wrapping one RecruitLinkResultCode, mapped by its field name.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import jp.caldato.sdk.android.model.RecruitLinkResultCode

@Keep
data class RIdLinkResultResponse(
    val recruitLinkResultCode: RecruitLinkResultCode
)
