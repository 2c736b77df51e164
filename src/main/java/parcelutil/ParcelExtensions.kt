package parcelutil

import android.os.Parcel

/**
 * Writes an enum as its ordinal, or -1 for null, the form the Parcel constructors read back.
 */
fun Parcel.writeEnum(value: Enum<*>?) = writeInt(value?.ordinal ?: -1)
