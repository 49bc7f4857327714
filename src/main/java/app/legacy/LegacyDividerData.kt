/*
 * Holds a parcelable divider component: an id, a colour string, start and end margins, and tags.
 * Equality, hashing and the string form cover all five fields. The parcel is written and read in
 * one fixed order, so a field change must be made in both writeToParcel and createFromParcel.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

class LegacyDividerData(override val id: String,
                        val dividerColor: String,
                        val marginStart: Int,
                        val marginEnd: Int,
                        override val tags: List<String>) : BaseComponentDetail() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LegacyDividerData) return false

        if (id != other.id) return false
        if (dividerColor != other.dividerColor) return false
        if (marginStart != other.marginStart) return false
        if (marginEnd != other.marginEnd) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Int fields are added as they are rather than hashed. For example, marginStart 8 adds 8 at
     * its step before the next multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dividerColor.hashCode()
        result = 31 * result + marginStart
        result = 31 * result + marginEnd
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String = "LegacyDividerData(" +
            "id=$id, " +
            "dividerColor=$dividerColor, " +
            "marginStart=$marginStart, " +
            "marginEnd=$marginEnd, " +
            "tags=$tags)"

    /**
     * Margins are written as raw ints with no unit conversion, so a reader gets back exactly the
     * values that were written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(dividerColor)
        out.writeInt(marginStart)
        out.writeInt(marginEnd)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyDividerData> {
        /**
         * id, dividerColor and tags are required, so a null read for any of them fails its !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): LegacyDividerData =
                LegacyDividerData(
                        id = parcel.readString()!!,
                        dividerColor = parcel.readString()!!,
                        marginStart = parcel.readInt(),
                        marginEnd = parcel.readInt(),
                        tags = parcel.createStringArrayList()!!)

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<LegacyDividerData>(size)
    }
}
