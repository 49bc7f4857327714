/*
 * Overflow item for sharing a panel, defaulting to TEXT_SELECT type and the share-panel title and
 * icon. It is parcelled as two ids, the enum name and an enabled flag.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class SharePanel(
    override val titleId: Int = FennoDexStrings.sharePanel,
    override val iconId: Int = FennoDexIcons.sharePanel,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.TEXT_SELECT,
    private val enableItem: Boolean = true
) : OverflowItem {
    /**
     * The reads in SharePanelItemCreator depend on this exact order, so both must change together.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(titleId)
        p.writeInt(iconId)
        p.writeString(type.name)
        p.writeInt(if (enableItem) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Mirrors the private enableItem parameter, true unless the item was built disabled.
     */
    override val isEnabled: Boolean
        get() = enableItem

    /**
     * The type is restored by name through valueOf, which throws on a missing or unknown constant
     * rather than returning null.
     */
    class SharePanelItemCreator : Parcelable.Creator<SharePanel> {
        override fun createFromParcel(p: Parcel): SharePanel =
            SharePanel(p.readInt(), p.readInt(), FennoDexOverflowItemType.valueOf(p.readString()!!), p.readInt() != 0)

        override fun newArray(size: Int): Array<SharePanel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharePanel> = SharePanelItemCreator()
    }
}
