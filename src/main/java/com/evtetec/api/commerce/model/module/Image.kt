/*
 * Groups a list of Crop values with an optional caption and parcels them by writing the crop
 * count, then each crop's own fields, then the caption. ImageCreator reads the same layout back
 * and hands each crop to Crop.CREATOR.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        val crops: List<Crop> = emptyList(),
        val accessibilityCaption: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first so the reader knows how many crops to read; for two crops the
        // parcel holds 2, then six strings, then the caption.
        out.writeInt(crops.size)
        crops.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeString(accessibilityCaption)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            val crops = mutableListOf<Crop>()

            val cropKount = parcel.readInt()
            repeat(cropKount) { repetitions ->
                crops.add(Crop.CREATOR.createFromParcel(parcel))
            }

            return Image(
                    crops = crops,
                    accessibilityCaption = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
