/*
 * Carries a named list of sort options across Android parcels. writeToParcel writes the name, then
 * the option count, then each option, and the creator reads them back in that same order.
 */
package app.query

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.SortOption2

data class SortQuery(private val queryName: String, val sortOptions: List<SortOption2>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Sorts(queryName=$queryName, sortOptions=$sortOptions)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(queryName)
        out.writeInt(sortOptions.size)
        sortOptions.forEach { out.writeParcelable(it, flags) }
    }

    class SortQueryCreator : Parcelable.Creator<SortQuery> {
        override fun createFromParcel(parcel: Parcel): SortQuery = SortQuery(
            queryName = parcel.readString()!!,
            sortOptions = List(parcel.readInt()) {
                parcel.readParcelable<SortOption2>(SortQuery::class.java.classLoader)!!
            }
        )

        override fun newArray(size: Int): Array<SortQuery?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortQuery> = SortQueryCreator()
    }
}
