/*
 * Holds one notice's display fields and flattens them into an Android Parcel so it can pass
 * between components. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field means
 * changing both sides together. Android rebuilds instances through CREATOR, which calls that
 * constructor.
 */
package jp.caldato.sdk.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import common.android.app.util.Extensions

import jp.caldato.sdk.android.data.network.GetNotificationsDetailResponse.NoticeContentsType

@Keep
data class Notification(
    val isCustomerRelated: Boolean = false,
    val iconUrlString: String? = null,
    val sourceName: String = "",
    val title: String = "",
    val text: String? = null,
    val dateTimeString: String = "",
    val launchDateTime: String = "",
    val noticeType: String = "",
    val noticeContentsUrl: String? = null,
    val isImportant: Boolean = false,
    val noticeId: Long = 0L,
    val noticeContentsType: NoticeContentsType = NoticeContentsType.OVERALL
) : Parcelable {
    /**
     * The non-null string fields are asserted with !!, so a parcel that holds null in those slots
     * throws here instead of falling back to the defaults.
     */
    constructor(parcel: Parcel) : this(
        Extensions.readBool(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Extensions.readBool(parcel),
        parcel.readLong(),
        // A negative ordinal stands for a missing enum value
        parcel.readInt().let { if (it >= 0) NoticeContentsType.values()[it] else null }!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCustomerRelated) 1 else 0)
        dest.writeString(iconUrlString)
        dest.writeString(sourceName)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(dateTimeString)
        dest.writeString(launchDateTime)
        dest.writeString(noticeType)
        dest.writeString(noticeContentsUrl)
        dest.writeInt(if (isImportant) 1 else 0)
        dest.writeLong(noticeId)
        // The constructor reads this slot as an int and uses it as an index into
        // NoticeContentsType.values(), so writeEnum's output must match that. A negative value
        // becomes null and then fails the !! check.
        Extensions.writeEnum(dest, noticeContentsType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(source: Parcel): Notification = Notification(source)

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }

    }
}
