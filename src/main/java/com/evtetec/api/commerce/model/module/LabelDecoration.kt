/*
 * Describes a range given by an integer start and length, plus optional url, style and value
 * strings, and parcels these as two ints followed by three strings. LabelDecorationCreator reads
 * them back in the same order, so the two methods must change together.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelDecoration(
        @Json(name = "start")
    val start: Int,
        @Json(name = "length")
    val length: Int,
        @Json(name = "url")
    val url: String?,
        @Json(name = "style")
    val style: String?,
        @Json(name = "value")
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(length)
        out.writeString(url)
        out.writeString(style)
        out.writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LabelDecoration> = LabelDecorationCreator()
    }

    class LabelDecorationCreator : Parcelable.Creator<LabelDecoration> {
        override fun createFromParcel(parcel: Parcel): LabelDecoration {
            // The three strings are read without !!, so a null written for any of them comes back
            // as null.
            return LabelDecoration(
                    start =  parcel.readInt(),
                    length =  parcel.readInt(),
                    url =  parcel.readString(),
                    style =  parcel.readString(),
                    value =  parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LabelDecoration?> {
            return arrayOfNulls(size)
        }
    }

}
