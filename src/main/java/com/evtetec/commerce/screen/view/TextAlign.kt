/*
 * Lists left, right and center alignment and makes each value Parcelable by writing its constant
 * name.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class TextAlign: Parcelable {
    LEFT,
    RIGHT,
    CENTER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * valueOf throws on an unknown name and !! fails on a null string, so a reader must get a name
     * written by writeToParcel.
     */
    companion object CREATOR: Parcelable.Creator<TextAlign> {
        override fun createFromParcel(source: Parcel): TextAlign {
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out TextAlign?> {
            return arrayOfNulls(size)
        }

    }

}
