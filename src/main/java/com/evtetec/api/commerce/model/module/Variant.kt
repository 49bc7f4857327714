package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The modules a variant module chooses between, each available under its condition, and the
 * identifier of the one shown when none holds.
 */
@JsonClass(generateAdapter = true)
data class Variant(
    val defaultVariant: String,
    @Json(name = "variantComponents")
    val variantModules: List<ConditionalModule>
) : Parcelable {
    override fun describeContents(): Int = 0

    // The write order here must match createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(defaultVariant)
        out.writeInt(variantModules.size)
        variantModules.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = object : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel): Variant {
                val defaultVariant = parcel.readString()!!
                val size = parcel.readInt()
                return Variant(defaultVariant, List(size) { ConditionalModule.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
        }
    }
}
