package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetCustomerStatusResponse

/**
 * [isActive] 口座開設状態: 口座開設済
 * [isBankRegistered] 振込口座登録済フラグ
 * [valueType] 値種別: 預金
 * [customerStatus] 本人確認状態
 * [identificationStatus] e-KYC実施状態
 * [identityVerificationExecuteFlag] オンライン本人確認実施済みフラグ
 * [reRequestFlag] 本人確認再申請フラグ
 * [nationalityCode] e-KYCでのISO 3166-1 alpha-3形式の国籍取得値
 * [ekycStatus] e-KYCでの本人確認結果ステータス
 */
data class CustomerStatus(
    val isActive: Boolean,
    val isBankRegistered: Boolean,
    val valueType: GetCustomerStatusResponse.ValueType,
    val customerStatus: GetCustomerStatusResponse.CustomerStatus,
    val identificationStatus: GetCustomerStatusResponse.IdentificationStatus?,
    val identityVerificationExecuteFlag: Boolean,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: GetCustomerStatusResponse.EkycStatus
)
