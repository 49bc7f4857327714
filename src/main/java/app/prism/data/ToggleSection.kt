/*
 * Holds one toggle entry made of a default flag, key, title, and optional subtitle, promo text and
 * sku. It copies the entry through an Android Parcel field by field in a fixed order that CREATOR
 * mirrors.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable

data class ToggleSection(
    val isDefault: Boolean,
    val key: String,
    val titleText: String,
    val subTitleText: String?,
    val promoText: String?,
    val sku: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isDefault is written as 1 or 0 and reads back as true for any non-zero int.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(titleText)
        parcel.writeString(subTitleText)
        parcel.writeString(promoText)
        parcel.writeString(sku)
    }

    override fun describeContents() = 0

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<ToggleSection> {
            // key and titleText are non-null and are read with !!. The three optional strings come
            // back null when they were written as null.
            override fun createFromParcel(parcel: Parcel) = ToggleSection(
                isDefault = parcel.readInt() != 0,
                key = parcel.readString()!!,
                titleText = parcel.readString()!!,
                subTitleText = parcel.readString(),
                promoText = parcel.readString(),
                sku = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ToggleSection?>(size)
        }
    }
}
