/*
 * Names the text appearance levels a button may use, with PrismButtonData defaulting to T30. Each
 * value parcels as its constant name.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class TextAppearance: Parcelable {
    T05,
    T05_BOLD,
    T05_ALTERNATIVE,
    T10,
    T10_BOLD,
    T15,
    T20,
    T30,
    T40,
    T50,
    T60,
    T70,
    T80,
    T90;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Restores a value with valueOf, so renaming a constant stops older parcels from reading back;
     * a null string fails the !! check.
     */
    companion object CREATOR: Parcelable.Creator<TextAppearance> {
        override fun createFromParcel(source: Parcel): TextAppearance {
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out TextAppearance?> {
            return arrayOfNulls(size)
        }

    }
}
