/*
 * Response that carries one RecruitLinkResultCode. @Keep preserves the field name for reflective
 * JSON mapping.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.RecruitLinkResultCode

@Keep
data class RIdLinkResultResponse(val recruitLinkResultCode: RecruitLinkResultCode)
