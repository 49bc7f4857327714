/*
 * Wraps a single integer height that comes from JSON under the key height and travels in a parcel
 * as one int, so the write and the read must stay a single int each.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    @Json(name = "height")
    val height: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(height)
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    class SizeCreator : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls<Size?>(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Size> = SizeCreator()
    }
}
