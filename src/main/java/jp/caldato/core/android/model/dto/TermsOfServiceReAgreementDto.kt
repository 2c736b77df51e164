/*
 * Carries a terms-of-service document that needs re-agreement between Android components as a
 * Parcelable, and converts to and from TermsOfService. writeToParcel writes type, version, subject
 * and text in a fixed order. CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back in that same order.
 */
package jp.caldato.core.android.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import jp.caldato.core.android.data.network.TermsOfServiceType
import jp.caldato.core.android.model.TermsOfService
import parcelutil.writeEnum

@Keep
data class TermsOfServiceReAgreementDto(
        val type: TermsOfServiceType = TermsOfServiceType.TERMS_OF_SERVICE_PREPAID,
        val version: String = "",
        val subject: String = "",
        val text: String = ""
) : Parcelable {

    /**
     * Copies each field of termsOfService one to one; toTermsOfService below does the reverse.
     */
    constructor(termsOfService: TermsOfService) : this(
            type = termsOfService.type,
            version = termsOfService.version,
            subject = termsOfService.subject,
            text = termsOfService.text
    )

    // A negative ordinal stands for a missing type
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it >= 0) enumValues<TermsOfServiceType>()[it] else null }!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Must stay in step with the Parcel constructor, which reads an Int for the type and then
     * three strings. When reading, a null string or a negative type makes the !! throw.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeEnum(type)
        writeString(version)
        writeString(subject)
        writeString(text)
    }

    fun toTermsOfService() = TermsOfService(
            type = type,
            version = version,
            subject = subject,
            text = text
    )

    companion object {
        // @JvmField exposes CREATOR as a plain static field, the form Android's Parcelable
        // machinery looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<TermsOfServiceReAgreementDto> = object : Parcelable.Creator<TermsOfServiceReAgreementDto> {
            override fun createFromParcel(source: Parcel): TermsOfServiceReAgreementDto = TermsOfServiceReAgreementDto(source)
            // Returns an array of the given size filled with nulls, to be filled by the caller.
            override fun newArray(size: Int): Array<TermsOfServiceReAgreementDto?> = arrayOfNulls(size)
        }
    }
}
