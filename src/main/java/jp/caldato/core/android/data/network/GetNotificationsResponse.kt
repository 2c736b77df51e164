/*
 * Maps one page of notices returned by the server, along with the number of that page.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class GetNotificationsResponse(
    @SerializedName("notices")
    val notices: List<GetNotificationsDetailResponse>,
    @SerializedName("pageNumber")
    val pageNumber: Int
)
