/*
 * Parcelable SortOption plus a selection flag, which is written as an int after the option's own
 * fields.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class SortOptionSelectionState(val data: SortOption, val selected: Boolean):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Reuses SortOption's layout so that its creator can read the same data back.
        data.writeToParcel(out, flags)
        // Written as 1 or 0, and reading treats any nonzero int as selected.
        out.writeInt(if (selected) 1 else 0)
    }


    class SortOptionSelectionStateCreator : Parcelable.Creator<SortOptionSelectionState>{
        override fun createFromParcel(parcel: Parcel): SortOptionSelectionState {
            // Reads title and value first, in the order they were written.
            val d = SortOption.CREATOR.createFromParcel(parcel)
            return SortOptionSelectionState(data = d, selected = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SortOptionSelectionState?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOptionSelectionState> = SortOptionSelectionStateCreator()
    }
}
