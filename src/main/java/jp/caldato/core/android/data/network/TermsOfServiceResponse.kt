package jp.caldato.core.android.data.network

import androidx.annotation.Keep

/**
 * 利用規約の取得レスポンス
 *
 * @property termsOfServices 規約リスト
 */
@Keep
data class TermsOfServiceResponse(
    val termsOfServices: List<Item>
) {

    /**
     * 利用規約の項目
     *
     * @property termsOfServiceType 規約種別
     * @property termsOfServiceVersion 規約バージョン
     * @property termsOfServiceSubject 規約タイトル
     * @property termsOfServiceText 規約本文
     */
    @Keep
    data class Item(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String,
        val termsOfServiceSubject: String,
        val termsOfServiceText: String
    )
}
