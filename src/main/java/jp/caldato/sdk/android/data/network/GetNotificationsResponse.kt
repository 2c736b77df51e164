/*
 * Matches the top level of a notifications response: a notices array, each element parsed as
 * GetNotificationsDetailResponse.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class GetNotificationsResponse(
    val notices: List<GetNotificationsDetailResponse>
)
