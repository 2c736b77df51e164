/*
 * Holds a campaign banner's image URL plus an optional link URL and optional text, copied field by
 * field from a network response.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CampaignBannerResponse

data class CampaignBannerInfo (val bannerImageUrl: String, // バナー画像URL
                               val destinationUrl: String?, // リンク先URL
                               val text: String?) { // 追加のテキスト
    constructor(input: CampaignBannerResponse): this(
            input.bannerImageUrl,
            input.destinationUrl,
            input.text)
}
