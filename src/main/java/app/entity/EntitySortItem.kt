/*
 * Models one sort choice that can be passed through an Android Parcel by writing and reading its
 * three strings in the same fixed order.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

data class EntitySortItem(
    val text: String,
    val sortValue: String,
    val sortName: String
) : Parcelable {

    /**
     * The order text, sortValue, sortName must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(sortValue)
        out.writeString(sortName)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    class SortItemCreator : Parcelable.Creator<EntitySortItem> {

        override fun createFromParcel(parcel: Parcel): EntitySortItem {
            val desiredText = parcel.readString()
            val desiredSortValue = parcel.readString()
            val desiredSortName = parcel.readString()
            // A null read for any field throws here, so only parcels holding all three strings can
            // be restored.
            return EntitySortItem(desiredText!!, desiredSortValue!!, desiredSortName!!)
        }

        override fun newArray(size: Int): Array<EntitySortItem?> {
            return  arrayOfNulls<EntitySortItem?>(size)
        }
    }

    companion object  {
        /**
         * Android looks for a static CREATOR field, and JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EntitySortItem> = SortItemCreator()
    }
}
