package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * One way a section can be displayed, as DisplayOptionItem2 lists them: its label (also its id)
 * and the display option it selects.
 */
data class DisplayOptionItem(
    val id: String,
    val displayOption: DisplayOptionType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayOption.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayOptionItem> = object : Parcelable.Creator<DisplayOptionItem> {
            override fun createFromParcel(parcel: Parcel): DisplayOptionItem =
                DisplayOptionItem(parcel.readString()!!, DisplayOptionType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<DisplayOptionItem?> = arrayOfNulls(size)
        }
    }
}
