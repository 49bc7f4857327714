package com.evtetec.commerce.screen.view.items.screencarousel

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum class used to define the carousel's page indicator.
 */
enum class PageIndicator : Parcelable {
    /**Do not use any page indicator.*/
    NONE,

    /**Use a line as page indicator.*/
    LINE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, so reordering constants is harmless but renaming one breaks reading
        // saved parcels.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PageIndicator> {
        override fun createFromParcel(parcel: Parcel): PageIndicator {
            // A missing or unknown name throws here.
            return PageIndicator.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PageIndicator?> {
            return arrayOfNulls(size)
        }
    }
}
