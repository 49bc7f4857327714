/*
 * Holds a required title and subtitle and parcels them as two strings in that order, which
 * ItemCreator reads back in the same order.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Both reads use !! since writeToParcel writes only non-null values; a null string at
            // either position throws.
            return Item(
                title =  parcel.readString()!!,
                subtitle =  parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

}
