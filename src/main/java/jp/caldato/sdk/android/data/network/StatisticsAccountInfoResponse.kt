/*
 * Holds the account attributes read from a JSON response through Gson's serialized names, and
 * converts them into a StatisticsAccountInfo.
 */
package jp.caldato.sdk.android.data.network

import app.logging.screen.StatisticsAccountInfo

import com.google.gson.annotations.SerializedName
import jp.caldato.core.android.model.Customer

data class StatisticsAccountInfoResponse(
    @SerializedName("genderCode") val genderCode: Customer.CustomerGenderCode?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("prefecture") val prefecture: String?,
    @SerializedName("nationalityCode") val nationalityCode: Customer.CustomerNationalityCode?,
    @SerializedName("jobCode") val jobCode: Customer.CustomerJobCode?
) {
    /**
     * Passes the five fields by position in declaration order, so any null from the response is
     * carried over unchanged, and the constructor's parameter order must match this order.
     */
    fun toStatisticsAccountInfo(): StatisticsAccountInfo {
        return StatisticsAccountInfo(
            genderCode,
            dateOfBirth,
            prefecture,
            nationalityCode,
            jobCode
        )
    }
}
