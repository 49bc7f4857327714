/*
 * Describes a spacer of integer height with an id and tags. It writes those three fields to a
 * Parcel in the order CREATOR reads them back.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

data class SpacerData(
    override val id: String = "",
    val height: Int,
    override val tags: List<String> = listOf(),
) : BaseComponentDetail(), Parcelable {
    override val title = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(height)
        parcel.writeStringList(tags)
    }

    override fun describeContents() = 0

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<SpacerData> {
            // tags was written with writeStringList from a non-null list, so createStringArrayList
            // returns a list and the !! holds.
            override fun createFromParcel(parcel: Parcel) = SpacerData(
                id = parcel.readString()!!,
                height = parcel.readInt(),
                tags = parcel.createStringArrayList()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<SpacerData?>(size)
        }
    }
}
