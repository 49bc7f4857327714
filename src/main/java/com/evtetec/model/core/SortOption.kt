/*
 * Parcelable sort choice written as title and then value, and the creator reads them back in that
 * same order.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class SortOption(val title:String, val value:String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(value)
    }

    class SortOptionCreator : Parcelable.Creator<SortOption>{
        override fun createFromParcel(parcel: Parcel): SortOption {
            val t = parcel.readString()
            val v = parcel.readString()
            // Both strings must be non-null, so a parcel with null in either one throws
            // NullPointerException.
            return SortOption(title = t!!, value = v!!)
        }

        override fun newArray(size: Int): Array<SortOption?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = SortOptionCreator()
    }

}
