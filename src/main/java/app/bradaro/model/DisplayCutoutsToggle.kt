/*
 * Describes a toggle item for the overflow menu that is off by default, and lets it pass through
 * Android Parcels. writeToParcel writes the five fields in a fixed order, and the nested creator
 * reads them back in exactly that order, so both sides must change together.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.FennoDexStrings
import com.evtetec.fennodex.data.FennoDexOverflowItemType

/**
 * DisplayCutouts's toggle option in the overflow menu.
 */
data class DisplayCutoutsToggle(
    override val titleId      : Int = FennoDexStrings.displayCutouts,
    val defaultState   : Boolean = false,  // Default off
    override val iconId : Int = FennoDexIcons.displayCutouts,
    override val type : FennoDexOverflowItemType = FennoDexOverflowItemType.TOGGLE_SELECT,
    val enableItem : Boolean = true
) : OverflowItem, Parcelable
{
    override val isEnabled: Boolean get() = enableItem
    // Parcelable Implementation for DisplayCutoutsToggle
    companion object {
        @JvmField
        val    CREATOR: Parcelable.Creator<DisplayCutoutsToggle> = DisplayCutoutsToggleCreator()
    }

    override fun describeContents():    Int  = 0

    override fun writeToParcel( out: Parcel,   flags: Int  )
    {
        out.writeInt( titleId      )
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt( if (defaultState)     1 else 0 )
        out.writeInt( iconId )
        out.writeString( type.name )
        out.writeInt( if (enableItem)  1 else 0 )
    }

    internal class DisplayCutoutsToggleCreator : Parcelable.Creator<DisplayCutoutsToggle>
    {
        /**
         * The type is restored by enum name, and valueOf throws IllegalArgumentException if the
         * stored name matches no constant.
         */
        override fun createFromParcel( parcel: Parcel ): DisplayCutoutsToggle =
            DisplayCutoutsToggle(
                titleId  = parcel.readInt(),
                defaultState = parcel.readInt() != 0,
                iconId = parcel.readInt(),
                type = FennoDexOverflowItemType.valueOf( parcel.readString()!! ),
                enableItem = parcel.readInt() != 0

            )

        override fun newArray( size: Int ): Array<DisplayCutoutsToggle?> = arrayOfNulls( size )
    }
}
