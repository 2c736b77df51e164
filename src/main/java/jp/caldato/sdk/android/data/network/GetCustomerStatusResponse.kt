/*
 * Describes a customer's status response and turns it into an h_2 value through toCustomerStatus.
 * That call passes all seven fields through and puts two booleans derived from them in front. The
 * nested enums list the values that each status field can take.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import c.a.a.a.q.h_2

import f.g.e.u.b_2

import jp.caldato.sdk.android.model.NationalityCode

@Keep
internal data class GetCustomerStatusResponse(
    val customerStatus: CustomerStatus,
    val identificationStatus: IdentificationStatus?,
    val valueType: ValueType,
    val identityVerificationExecuteFlag: Boolean,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: EkycStatus
) {
    /**
     * The first boolean is true only when customerStatus is ACTIVE, and the second only when
     * valueType is MONEY_TRANSFER. For example, SUSPENDED_MIX with PREPAID gives false and false.
     * A null identificationStatus or nationalityCode is passed on unchanged.
     */
    fun toCustomerStatus(): h_2 {
        return h_2(
            customerStatus == CustomerStatus.ACTIVE,
            valueType == ValueType.MONEY_TRANSFER,
            valueType,
            customerStatus,
            identificationStatus,
            identityVerificationExecuteFlag,
            reRequestFlag,
            nationalityCode,
            ekycStatus
            )
    }

    internal enum class CustomerStatus {
        @b_2("ACTIVE")
        ACTIVE,
        @b_2("SUSPENDED_VOLUNTARILY")
        SUSPENDED_VOLUNTARILY,
        @b_2("SUSPENDED_VERIFYING_IDENTITY")
        SUSPENDED_VERIFYING_IDENTITY,
        @b_2("SUSPENDED_MIX")
        SUSPENDED_MIX,
        @b_2("VOLUNTARILY_QUIT")
        VOLUNTARILY_QUIT,
        @b_2("FORCED_QUIT")
        FORCED_QUIT,
    }

    internal enum class IdentificationStatus {
        @b_2("REQUESTING_UPLOAD")
        REQUESTING_UPLOAD,
        @b_2("WAITING_MATCH_CONFIRMATION")
        WAITING_MATCH_CONFIRMATION,
        @b_2("COMPLETED")
        COMPLETED,
    }

    internal enum class ValueType {
        @b_2("PREPAID")
        PREPAID,
        @b_2("MONEY_TRANSFER")
        MONEY_TRANSFER
    }

    internal enum class EkycStatus {
        @b_2("SCREENING_NOT")
        SCREENING_NOT,
        @b_2("SCREENING_REQUIRED")
        SCREENING_REQUIRED,
        @b_2("SCREENING_DOING")
        SCREENING_DOING,
        @b_2("SCREENING_OK")
        SCREENING_OK,
    }
}
