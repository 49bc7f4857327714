/*
 * Parcelable model of one issue page for content lists, holding its page number, an optional
 * current panel, a thumbnail and a selection flag. writeToParcel and ContentDataCreator must use
 * the same field order, because the parcel is read back by position with no field names.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent

data class IssuePageContentData(
    override val id: String,
    val pageNumber: Int,
    val currentPanelNumber: Int?,
    val thumbnail: String?,
    val isSelected: Boolean
) : ContentItem, Parcelable {
    /**
     * Built from id alone, so pageNumber, thumbnail and selection play no part in this identity.
     */
    override val identifiable: Identifiable = IssueContent(id)

    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is id, pageNumber, the panel flag and its optional value, thumbnail,
        // then isSelected, and createFromParcel reads in exactly this order.
        out.writeString(id)
        out.writeInt(pageNumber)
        // A null panel number is written as a single 0 flag; otherwise flag 1 followed by the value
        if (currentPanelNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentPanelNumber)
        }
        out.writeString(thumbnail)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssuePageContentData> = ContentDataCreator()
    }

    class ContentDataCreator : Parcelable.Creator<IssuePageContentData> {
        /**
         * A panel flag of 0 yields null with no second read. For panel 3 the parcel holds 1 then
         * 3, so the flag is read first and the value after it. The !! throws if id was parcelled
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): IssuePageContentData =
            IssuePageContentData(
                id = parcel.readString()!!,
                pageNumber = parcel.readInt(),
                currentPanelNumber = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                thumbnail = parcel.readString(),
                isSelected = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<IssuePageContentData?> = arrayOfNulls(size)
    }
}
