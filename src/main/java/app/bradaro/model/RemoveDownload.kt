/*
 * Overflow item for removing an issue download. It defaults to the remove-download title and icon
 * with DOWNLOAD_SELECT type and is parcelled as four positional fields.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class RemoveDownload(
    override val titleId: Int = FennoDexStrings.removeDownload,
    override val iconId: Int = FennoDexIcons.removeDownload,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.DOWNLOAD_SELECT,
    private val enableItem: Boolean = true
) : OverflowItem {
    /**
     * The field order must match the positional reads in RemoveDownloadItemCreator. The type is
     * written by enum name and enableItem as 1 or 0.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(titleId)
        p.writeInt(iconId)
        p.writeString(type.name)
        p.writeInt(if (enableItem) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Exposes the private constructor flag, so an item built with enableItem false reports itself
     * disabled.
     */
    override val isEnabled: Boolean
        get() = enableItem

    /**
     * valueOf throws if the parcelled name matches no FennoDexOverflowItemType constant, and !!
     * throws on a null string.
     */
    class RemoveDownloadItemCreator : Parcelable.Creator<RemoveDownload> {
        override fun createFromParcel(p: Parcel): RemoveDownload =
            RemoveDownload(p.readInt(), p.readInt(), FennoDexOverflowItemType.valueOf(p.readString()!!), p.readInt() != 0)

        override fun newArray(size: Int): Array<RemoveDownload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveDownload> = RemoveDownloadItemCreator()
    }
}
