/*
 * Holds a completed payment's store name, amount, date-time text and icon URL, and implements
 * Parcelable by hand so the value can be passed between Android components.
 */
package jp.caldato.core.android.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentCompleteDto(
    val storeName: String = "",
    val paymentValue: Long = 0,
    val dateTimeString: String = "",
    val storeIconImageUrl: String = ""
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; `!!` throws if a string
     * read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * The write order must match the read order in the Parcel constructor, or the fields are
     * restored into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeName)
        dest.writeLong(paymentValue)
        dest.writeString(dateTimeString)
        dest.writeString(storeIconImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCompleteDto> = object : Parcelable.Creator<PaymentCompleteDto> {
            override fun createFromParcel(source: Parcel): PaymentCompleteDto {
                return PaymentCompleteDto(source)
            }

            override fun newArray(size: Int): Array<PaymentCompleteDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
