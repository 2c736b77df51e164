/*
 * Carries one deposit's details, built from a deposit response, and makes them Parcelable so they
 * can travel in Intents or Bundles. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and types, because a Parcel stores values by position; CREATOR is what
 * Android calls to rebuild instances.
 */
package jp.caldato.core.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import jp.caldato.core.android.data.network.TransactionsDepositResponse

@Keep
data class TransactionsDeposit(val transactionId: String, val depositDatetime: String, val depositAmount: Long,
                               val bankName: String, val branchName: String,val balanceBeforeDeposit: Long,
                               val balanceAfterDeposit: Long, val depositIconImageUrl: String) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; the !! throws on a null string, which the
     * non-null string properties prevent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    constructor(input: TransactionsDepositResponse) : this(
        input.transactionId,
        input.depositDatetime,
        input.depositAmount,
        input.bankName,
        input.branchName,
        input.balanceBeforeDeposit,
        input.balanceAfterDeposit,
        input.depositIconImageUrl
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(depositDatetime)
        dest.writeLong(depositAmount)
        dest.writeString(bankName)
        dest.writeString(branchName)
        dest.writeLong(balanceBeforeDeposit)
        dest.writeLong(balanceAfterDeposit)
        dest.writeString(depositIconImageUrl)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsDeposit> = object : Parcelable.Creator<TransactionsDeposit> {
            override fun createFromParcel(source: Parcel): TransactionsDeposit {
                return TransactionsDeposit(source)
            }

            override fun newArray(size: Int): Array<TransactionsDeposit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
