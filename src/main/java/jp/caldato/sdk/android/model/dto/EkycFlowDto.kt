/*
 * Parcelable flag for steering the eKYC flow, packed into a single int.
 */
package jp.caldato.sdk.android.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * eKYCのフロー制御用のデータクラス
 */
@Keep
data class EkycFlowDto(
    /**
     * identifyingへ遷移するかどうか
     */
    var transientToIdentifying: Boolean = false,
) : Parcelable {
    /**
     * Reads back the int written by writeToParcel, and any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one int is written, so the Parcel constructor must read exactly one.
        dest.writeInt(if (transientToIdentifying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EkycFlowDto> = object : Parcelable.Creator<EkycFlowDto> {
            override fun createFromParcel(parcel: Parcel): EkycFlowDto {
                return EkycFlowDto(parcel)
            }

            override fun newArray(size: Int): Array<EkycFlowDto?> {
                // Every slot starts as null until the caller fills it.
                return arrayOfNulls(size)
            }
        }
    }
}
