/*
 * Holds one required icon string for JSON mapping through BadgeJsonAdapter and for transfer as an
 * Android Parcelable.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    val icon: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
    }

    class BadgeCreator : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            // The !! holds because writeToParcel stores icon, which is never null.
            return Badge(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }

    }
}
