package jp.caldato.core.android.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * [accountRegistrationUrl] 口座振替登録URL
 * [internetDirectDebitReceptionId] インターネットダイレクトDB受付ID
 * [bankSiteDirectConnectionFlag] 金融機関サイト直接接続可否フラグ
 * [bankSiteDomains] 金融機関サイトドメイン名リスト(直接接続可能な金融機関のみセットされる)
 * [externalBrowserDisplayUrls] 外部ブラウザ表示対象URLリスト(直接接続不可能な金融機関のみセットされる)
 */
@Keep
data class DirectDebitContractURL(
    val accountRegistrationUrl: String,
    val internetDirectDebitReceptionId: String,
    val bankSiteDirectConnectionFlag: Boolean,
    val bankSiteDomains: List<String>,
    val externalBrowserDisplayUrls: List<String>
) : Serializable
