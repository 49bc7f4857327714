package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One choice of a toggle module: its key, its texts and the store SKU it selects.
 */
@JsonClass(generateAdapter = true)
data class ToggleItem(
    val key: String,
    val titleText: String?,
    val subTitleText: String?,
    val promoText: String?,
    val sku: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    // The write order here must match createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(titleText)
        out.writeString(subTitleText)
        out.writeString(promoText)
        out.writeString(sku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleItem> = object : Parcelable.Creator<ToggleItem> {
            override fun createFromParcel(parcel: Parcel): ToggleItem = ToggleItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ToggleItem?> = arrayOfNulls(size)
        }
    }
}
