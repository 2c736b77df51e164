package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

/**
 * 本人確認失敗理由一覧取得APIのレスポンス
 */
data class GetEKycFaultReasonsResponse(
    /**
     * 本人確認失敗理由
     */
    @SerializedName("identificationFaultReasons")
    val identificationFaultReasons: List<String>,
    /**
     * ユーザ情報不備理由
     */
    @SerializedName("userInformationFaultReasons")
    val userInformationFaultReasons: List<String>,
    /**
     * e-KYCエラー理由分岐コード
     */
    @SerializedName("ekycFaultClassificationCode")
    val ekycFaultClassificationCode: EkycFaultReasonsClassificationCode
)
