/*
 * Models the Download action in the overflow menu and makes it Parcelable. The item writes its
 * four fields in a fixed order, and DownloadItemCreator must read them back in that same order;
 * reordering either side shifts every later value.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

/**
 * Download menu item in the overflow.
 */
data class Download(
    override val titleId   : Int = FennoDexStrings.download,
    override val iconId    : Int = FennoDexIcons.download,
    override val type : FennoDexOverflowItemType = FennoDexOverflowItemType.DOWNLOAD_SELECT,
    val enableItem : Boolean = true
) : OverflowItem, Parcelable
{
    override val isEnabled: Boolean get() = enableItem
    // Parcelable Implementation for Download
    companion object {
        @JvmField
        val    CREATOR: Parcelable.Creator<Download> = DownloadItemCreator()
    }

    override fun describeContents():    Int  = 0

    override fun writeToParcel( out: Parcel,   flags: Int  )
    {
        // Sequence: titleId, iconId, type name, then the enabled flag as 1 or 0.
        out.writeInt( titleId   )
        out.writeInt( iconId    )
        out.writeString( type.name )
        out.writeInt( if (enableItem)  1 else 0 )
    }

    internal class DownloadItemCreator : Parcelable.Creator<Download>
    {
        /**
         * The type comes back through valueOf on the stored name, and a name with no matching
         * constant throws IllegalArgumentException.
         */
        override fun createFromParcel( parcel: Parcel ): Download =
            Download(
                titleId   = parcel.readInt(),
                iconId    = parcel.readInt(),
                type = FennoDexOverflowItemType.valueOf( parcel.readString()!! ),
                enableItem = parcel.readInt() != 0
               )

        override fun newArray( size: Int ): Array<Download?> = arrayOfNulls( size )
    }
}
