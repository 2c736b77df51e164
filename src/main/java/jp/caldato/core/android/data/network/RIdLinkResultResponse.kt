package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.RecruitLinkResultCode

/**
 * Keep stops shrinking from renaming or removing the result code field.
 */
@Keep
internal data class RIdLinkResultResponse(val recruitLinkResultCode: RecruitLinkResultCode)
