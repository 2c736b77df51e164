/*
 * Parcels a list of FeeFreeData by delegating each element to FeeFreeData.CREATOR, so the element
 * format is defined only in FeeFreeData.
 */
package jp.caldato.core.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FeeFreeDataList(
    val list: List<FeeFreeData>
) : Parcelable {
    /**
     * createTypedArrayList returns null only if a null list was written. The !! turns that case
     * into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        list = parcel.createTypedArrayList(FeeFreeData.CREATOR)!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeFreeDataList> =
            object : Parcelable.Creator<FeeFreeDataList> {
                override fun createFromParcel(source: Parcel): FeeFreeDataList =
                    FeeFreeDataList(source)

                override fun newArray(size: Int): Array<FeeFreeDataList?> =
                    arrayOfNulls(size)
            }
    }
}
