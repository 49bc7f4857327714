/*
 * Describes a toggle overflow item with a list of BradaRoOption entries and flattens it into an
 * Android Parcel and back. writeToParcel and createFromParcel must keep one field order: title,
 * state, option count, each option, icon, type name, enabled flag.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

data class BradaRoToggle(
    override val titleId: Int = FennoDexStrings.defaultToggleTitle,
    val defaultState: Boolean = false,
    val options: List<BradaRoOption>,
    override val iconId: Int = FennoDexIcons.defaultToggleIcon,
    override val type: FennoDexOverflowItemType = FennoDexOverflowItemType.TOGGLE_SELECT,
    val enableItem: Boolean = true,
) : OverflowItem {

    override val isEnabled: Boolean get() = enableItem

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleId)
        out.writeInt(if (defaultState) 1 else 0)
        // The count goes before the options so the reader knows how many to read. For two options,
        // List(2) calls the option creator twice.
        out.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(out, flags)
        }
        out.writeInt(iconId)
        // The enum is stored by name. On read, the !! throws if the string is null, and valueOf
        // throws if the name matches no constant.
        out.writeString(type.name)
        out.writeInt(if (enableItem) 1 else 0)
    }

    class BradaRoToggleCreator : Parcelable.Creator<BradaRoToggle> {
        override fun createFromParcel(parcel: Parcel): BradaRoToggle =
            BradaRoToggle(
                parcel.readInt(),
                parcel.readInt() != 0,
                List(parcel.readInt()) { BradaRoOption.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                FennoDexOverflowItemType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<BradaRoToggle?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Parcel creator for [BradaRoToggle]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BradaRoToggle> = BradaRoToggleCreator()
    }
}
