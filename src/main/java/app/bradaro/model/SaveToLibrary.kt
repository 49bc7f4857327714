/*
 * Overflow item offering to save an issue to the library, with TEXT_SELECT type and the
 * save-to-library title and icon by default. Its four fields are written and read back by
 * position.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class SaveToLibrary(
    override val titleId: Int = FennoDexStrings.saveToLibrary,
    override val iconId: Int = FennoDexIcons.saveToLibrary,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.TEXT_SELECT,
    private val enableItem: Boolean = true
) : OverflowItem {
    /**
     * The fields go out as title, icon, type name and enabled flag, which is the same sequence
     * SaveToLibraryItemCreator consumes.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(titleId)
        p.writeInt(iconId)
        p.writeString(type.name)
        p.writeInt(if (enableItem) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Returns the private enableItem value, which defaults to true.
     */
    override val isEnabled: Boolean
        get() = enableItem

    /**
     * Any nonzero flag restores an enabled item. valueOf throws when the stored name is not a
     * FennoDexOverflowItemType constant.
     */
    class SaveToLibraryItemCreator : Parcelable.Creator<SaveToLibrary> {
        override fun createFromParcel(p: Parcel): SaveToLibrary =
            SaveToLibrary(p.readInt(), p.readInt(), FennoDexOverflowItemType.valueOf(p.readString()!!), p.readInt() != 0)

        override fun newArray(size: Int): Array<SaveToLibrary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveToLibrary> = SaveToLibraryItemCreator()
    }
}
