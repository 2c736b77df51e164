/*
 * Holds a direct debit reception ID and access token, built from a network response or restored
 * from a Parcel, and written to a Parcel so it can pass between Android components.
 */
package jp.caldato.core.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import jp.caldato.core.android.data.network.DirectDebitContractResponse

/**
 * [internetDirectDebitReceptionId] インターネットダイレクトDB受付ID
 * [accessToken] アクセストークン
 */
@Keep
data class DirectDebitContract(
    val internetDirectDebitReceptionId: String,
    val accessToken: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; a null string makes the
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    constructor(response: DirectDebitContractResponse) : this(response.internetDirectDebitReceptionId, response.accessToken)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(internetDirectDebitReceptionId)
        dest.writeString(accessToken)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks it up when
         * recreating Parcelable objects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectDebitContract> {
            override fun createFromParcel(source: Parcel): DirectDebitContract {
                return DirectDebitContract(source)
            }

            override fun newArray(size: Int): Array<DirectDebitContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
