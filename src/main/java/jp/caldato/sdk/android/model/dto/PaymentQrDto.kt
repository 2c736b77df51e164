/*
 * Tells whether a payment QR's value type is a money transfer, carried between screens as a
 * Parcelable holding one int.
 */
package jp.caldato.sdk.android.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 支払いQRの情報
 *
 * @property isValueTypeMoneyTransfer valueTypeが送金か否か
 */
@Keep
data class PaymentQrDto(
    val isValueTypeMoneyTransfer: Boolean = false
) : Parcelable {
    /**
     * Mirrors writeToParcel: true is stored as 1 and false as 0, and any nonzero int reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isValueTypeMoneyTransfer) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object {
        /**
         * This static CREATOR field is what Android needs to unmarshal the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentQrDto> = object : Parcelable.Creator<PaymentQrDto> {
            override fun createFromParcel(parcel: Parcel): PaymentQrDto {
                return PaymentQrDto(parcel)
            }

            override fun newArray(size: Int): Array<PaymentQrDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
