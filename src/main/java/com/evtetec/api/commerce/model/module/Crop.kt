/*
 * Holds one named image variant with a url and an optional darkUrl, and flattens it into an
 * Android Parcel and back through CropCreator; the order writeToParcel writes the fields in must
 * match the order createFromParcel reads them in.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "darkUrl")
    val darkUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(darkUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Crop> = CropCreator()
    }

    class CropCreator : Parcelable.Creator<Crop> {
        override fun createFromParcel(parcel: Parcel): Crop {
            // name and url are read with !! because they were written from non-null properties, so
            // a parcel holding null at either position throws.
            return Crop(
                name =  parcel.readString()!!,
                url =  parcel.readString()!!,
                darkUrl =  parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Crop?> {
            return arrayOfNulls(size)
        }
    }

}
