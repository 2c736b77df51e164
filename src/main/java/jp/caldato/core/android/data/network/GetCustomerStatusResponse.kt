/*
 * Carries the customer status response and converts it into the app's model CustomerStatus. Gson
 * maps each enum constant from the exact string in its @SerializedName, so renaming a constant
 * keeps the mapping intact. toCustomerStatus derives two booleans from the enums and passes the
 * raw fields through in a fixed positional order.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jp.caldato.core.android.model.NationalityCode

@Keep
public data class GetCustomerStatusResponse(
    val customerStatus: CustomerStatus,
    val identificationStatus: IdentificationStatus?,
    val valueType: ValueType,
    val identityVerificationExecuteFlag: Boolean,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: EkycStatus,
) {
    public enum class CustomerStatus {
        @SerializedName("ACTIVE")
        ACTIVE,

        @SerializedName("SUSPENDED_VOLUNTARILY")
        SUSPENDED_VOLUNTARILY,

        @SerializedName("SUSPENDED_VERIFYING_IDENTITY")
        SUSPENDED_VERIFYING_IDENTITY,

        @SerializedName("SUSPENDED_MIX")
        SUSPENDED_MIX,

        @SerializedName("VOLUNTARILY_QUIT")
        VOLUNTARILY_QUIT,

        @SerializedName("FORCED_QUIT")
        FORCED_QUIT,
    }

    /**
     * Held in a nullable property, so the response may omit it and the model then receives null,
     * as with nationalityCode.
     */
    public enum class IdentificationStatus {
        @SerializedName("REQUESTING_UPLOAD")
        REQUESTING_UPLOAD,

        @SerializedName("WAITING_MATCH_CONFIRMATION")
        WAITING_MATCH_CONFIRMATION,

        @SerializedName("COMPLETED")
        COMPLETED,
    }

    public enum class ValueType {
        @SerializedName("PREPAID")
        PREPAID,

        @SerializedName("MONEY_TRANSFER")
        MONEY_TRANSFER,
    }

    public enum class EkycStatus {
        @SerializedName("SCREENING_NOT")
        SCREENING_NOT,

        @SerializedName("SCREENING_REQUIRED")
        SCREENING_REQUIRED,

        @SerializedName("SCREENING_DOING")
        SCREENING_DOING,

        @SerializedName("SCREENING_OK")
        SCREENING_OK,
    }

    // The model class shares its simple name with the nested enum, so it is written out in full.
    public fun toCustomerStatus(): jp.caldato.core.android.model.CustomerStatus {
        // The argument order must match the model constructor's parameter order. The first value
        // is true only for ACTIVE and the second only for MONEY_TRANSFER, so SUSPENDED_MIX with
        // PREPAID gives false, false.
        return jp.caldato.core.android.model.CustomerStatus(
            customerStatus == CustomerStatus.ACTIVE,
            valueType == ValueType.MONEY_TRANSFER,
            valueType,
            customerStatus,
            identificationStatus,
            identityVerificationExecuteFlag,
            reRequestFlag,
            nationalityCode,
            ekycStatus,
        )
    }
}
