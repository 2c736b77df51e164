package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

internal data class GetNotificationsResponse(
    @SerializedName("notices")
    val notices: List<GetNotificationsDetailResponse>,
    @SerializedName("pageNumber")
    val pageNumber: Int
)
