/*
 * Carries an optional pageName and can be written into, and rebuilt from, an Android Parcel.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Analytics(
    val pageName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString in AnalyticsCreator hands it back, so a null
        // pageName survives the round trip, which is why no !! is used there.
        out.writeString(pageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = AnalyticsCreator()
    }

    class AnalyticsCreator : Parcelable.Creator<Analytics> {
        override fun createFromParcel(parcel: Parcel): Analytics {
            return Analytics(parcel.readString())
        }

        override fun newArray(size: Int): Array<Analytics?> {
            return arrayOfNulls(size)
        }

    }
}
