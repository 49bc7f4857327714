/*
 * Models the view-issue-details action in the overflow menu and makes it Parcelable. writeToParcel
 * writes four fields in a fixed order, and IssueDetailItemCreator reads them in the same order, so
 * any added or reordered field has to change in both places.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

/**
 * View issue details menu item in the overflow.
 */
data class IssueDetail(
    override val titleId        : Int = FennoDexStrings.issueDetail,
    override val iconId     : Int = FennoDexIcons.issueDetail,
    override val type : FennoDexOverflowItemType = FennoDexOverflowItemType.TEXT_SELECT,
    val enableItem :Boolean = true
      ) : OverflowItem, Parcelable
{
    override val isEnabled: Boolean get() = enableItem
    // Parcelable Implementation for IssueDetail
    companion object {
        @JvmField
        val    CREATOR: Parcelable.Creator<IssueDetail> = IssueDetailItemCreator()
    }

    override fun describeContents():    Int  = 0

    override fun writeToParcel( out: Parcel,   flags: Int )
    {
        // Order: titleId, iconId, type name, and then enableItem encoded as 1 or 0.
        out.writeInt( titleId        )
        out.writeInt( iconId     )
        out.writeString( type.name )
        out.writeInt( if (enableItem)  1 else 0 )
    }

    internal class IssueDetailItemCreator : Parcelable.Creator<IssueDetail>
    {
        /**
         * Any nonzero flag reads back as enabled, and valueOf throws IllegalArgumentException for
         * an unknown type name.
         */
        override fun createFromParcel( parcel: Parcel ): IssueDetail =
            IssueDetail(
                titleId        = parcel.readInt(),
                iconId     = parcel.readInt(),
                type =FennoDexOverflowItemType.valueOf( parcel.readString()!! ),
                enableItem = parcel.readInt() != 0
            )

        override fun newArray( size: Int ):    Array<IssueDetail?> = arrayOfNulls( size )
    }
}
