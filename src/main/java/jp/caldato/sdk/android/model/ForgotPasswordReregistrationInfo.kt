/*
 * Carries the state of a forgotten-password re-registration between Android components as a
 * Parcelable. writeToParcel writes the token first, then the four nullable or defaulted enums
 * through writeEnum with the flag between them, and the Parcel constructor reads the fields back
 * in exactly that order. Adding, removing or reordering a field therefore has to change both sides
 * together. CREATOR is the entry point Android uses to rebuild instances through that constructor.
 */
package jp.caldato.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.NationalityCode
import parcelutil.writeEnum

@Keep
data class ForgotPasswordReregistrationInfo(
    val authenticationToken: String = "",
    val customerStatus: GetCustomerStatusResponse.CustomerStatus = GetCustomerStatusResponse.CustomerStatus.ACTIVE,
    val identityVerificationStatus: GetCustomerStatusResponse.IdentificationStatus? = null,
    val reRequestFlag: Boolean = false,
    val nationalityCode: NationalityCode? = null,
    val ekycStatus: GetCustomerStatusResponse.EkycStatus = GetCustomerStatusResponse.EkycStatus.SCREENING_NOT
) : Parcelable {

    // Enums are read back from their ordinal; a negative value stands for null
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().takeIf { it >= 0 }?.let {
            GetCustomerStatusResponse.CustomerStatus.values()[it]
        }!!,
        parcel.readInt().takeIf { it >= 0 }?.let {
            GetCustomerStatusResponse.IdentificationStatus.values()[it]
        },
        reRequestFlag = parcel.readInt() != 0,
        parcel.readInt().takeIf { it >= 0 }?.let {
            NationalityCode.values()[it]
        },
        parcel.readInt().takeIf { it >= 0 }?.let {
            GetCustomerStatusResponse.EkycStatus.values()[it]
        }!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authenticationToken)
        dest.writeEnum(customerStatus)
        dest.writeEnum(identityVerificationStatus)
        // The Boolean travels as an int; the constructor reads any nonzero value as true.
        dest.writeInt(if (reRequestFlag) 1 else 0)
        dest.writeEnum(nationalityCode)
        dest.writeEnum(ekycStatus)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordReregistrationInfo> = object : Parcelable.Creator<ForgotPasswordReregistrationInfo> {
            override fun createFromParcel(source: Parcel) = ForgotPasswordReregistrationInfo(source)
            // The returned slots are null until the framework fills them.
            override fun newArray(size: Int): Array<ForgotPasswordReregistrationInfo?> = arrayOfNulls(size)
        }
    }
}
