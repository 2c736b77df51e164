/*
 * Makes a fee-free condition (type, amount, count) Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order: int ordinal, then long, then int. CREATOR rebuilds
 * each instance through that constructor.
 */
package jp.caldato.core.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FeeFreeData(
    val type: FeeFreeRightGrantConditionType,
    val amount: Long,
    val times: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        type = readType(parcel),
        amount = parcel.readLong(),
        times = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The type is stored as its ordinal
        writeInt(type.ordinal)
        writeLong(amount)
        writeInt(times)
    }

    companion object {
        /**
         * A negative value throws NullPointerException, and a value at or beyond the enum's size
         * throws ArrayIndexOutOfBoundsException. Reordering the enum constants changes which type
         * a stored ordinal maps to.
         */
        private fun readType(parcel: Parcel): FeeFreeRightGrantConditionType =
            parcel.readInt()
                .takeIf { it >= 0 }
                ?.let { index ->
                    FeeFreeRightGrantConditionType.values()[index]
                }
                ?: throw NullPointerException()

        @JvmField
        val CREATOR: Parcelable.Creator<FeeFreeData> =
            object : Parcelable.Creator<FeeFreeData> {
                override fun createFromParcel(source: Parcel): FeeFreeData =
                    FeeFreeData(source)

                override fun newArray(size: Int): Array<FeeFreeData?> =
                    arrayOfNulls(size)
            }
    }
}
