/*
 * Overflow item offering to remove an issue from the library, with TEXT_SELECT type and the
 * remove-from-library title and icon by default. It round-trips through a Parcel as title, icon,
 * type name and enabled flag.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class RemoveFromLibrary(
    override val titleId: Int = FennoDexStrings.removeFromLibrary,
    override val iconId: Int = FennoDexIcons.removeFromLibrary,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.TEXT_SELECT,
    private val enableItem: Boolean = true
) : OverflowItem {
    /**
     * The order written here is the order the creator reads back, so adding or moving a field
     * means changing both places.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(titleId)
        p.writeInt(iconId)
        p.writeString(type.name)
        p.writeInt(if (enableItem) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Backed by the private enableItem parameter, which is true unless a caller passes false.
     */
    override val isEnabled: Boolean
        get() = enableItem

    /**
     * Rebuilds the item positionally. A type name unknown to FennoDexOverflowItemType makes
     * valueOf throw.
     */
    class RemoveFromLibraryItemCreator : Parcelable.Creator<RemoveFromLibrary> {
        override fun createFromParcel(p: Parcel): RemoveFromLibrary =
            RemoveFromLibrary(p.readInt(), p.readInt(), FennoDexOverflowItemType.valueOf(p.readString()!!), p.readInt() != 0)

        override fun newArray(size: Int): Array<RemoveFromLibrary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveFromLibrary> = RemoveFromLibraryItemCreator()
    }
}
