/*
 * Holds a direct debit contract's reception ID and access token, built either from a network
 * response or from a Parcel so it can pass between Android components.
 */
package jp.caldato.sdk.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import jp.caldato.sdk.android.data.network.DirectDebitContractResponse

@Keep
data class DirectDebitContract(
    val internetDirectDebitReceptionId: String,
    val accessToken: String
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them; a null string throws through
     * !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    constructor(response: DirectDebitContractResponse) : this(
        response.internetDirectDebitReceptionId,
        response.accessToken
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(internetDirectDebitReceptionId)
        dest.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectDebitContract> = object : Parcelable.Creator<DirectDebitContract> {
            override fun createFromParcel(source: Parcel): DirectDebitContract {
                return DirectDebitContract(source)
            }

            override fun newArray(size: Int): Array<DirectDebitContract?> {
                return arrayOfNulls(size)
            }
        }
    }
}
