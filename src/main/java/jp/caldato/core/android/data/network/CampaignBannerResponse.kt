/*
 * Gson model of a campaign banner, where only the image URL is typed non-null and the destination
 * and text may be absent.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class CampaignBannerResponse(
        @SerializedName("bannerImageUrl") val bannerImageUrl: String,
        @SerializedName("destinationUrl") val destinationUrl: String?,
        @SerializedName("text") val text: String?
)
