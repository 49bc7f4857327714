/*
 * Bundles a target string, the selected display option, a list of vertical entries and a drawable
 * icon id into a Parcelable value. writeToParcel and CREATOR must mirror each other: fields are
 * written and read in the same order. The enum is sent by its name, and the list is sent as a
 * count followed by each entry's own parcel form. Equality and hashing cover all four fields.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class DisplayOptionItem2(
    val target: String,
    val selectedDisplayOption: DisplayOptionType,
    val verticals: List<DisplayOptionItem>,
    @DrawableRes
    val icon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(target)
        out.writeString(selectedDisplayOption.name)
        // The size goes first so the reader knows how many entries to rebuild; two verticals write
        // 2, then two entries.
        out.writeInt(verticals.size)
        // Each entry writes its fields inline with no class name, so the reader must call
        // DisplayOptionItem.CREATOR directly.
        verticals.forEach { it.writeToParcel(out, flags) }
        out.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayOptionItem2> = object : Parcelable.Creator<DisplayOptionItem2> {
            override fun createFromParcel(parcel: Parcel): DisplayOptionItem2 {
                // A null string here makes !! throw instead of building an item.
                val target = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the stored name matches no
                // DisplayOptionType constant.
                val selected = DisplayOptionType.valueOf(parcel.readString()!!)
                val verticalSize = parcel.readInt()
                // Reads exactly verticalSize entries in order; a count of 0 yields an empty list.
                val verticals: MutableList<DisplayOptionItem> = MutableList<DisplayOptionItem>(verticalSize) {
                    DisplayOptionItem.CREATOR.createFromParcel(parcel)
                }
                // The icon is read last because it was written last; reading it earlier would
                // misalign the fields.
                val icon = parcel.readInt()


                return DisplayOptionItem2(
                    target,
                    selected,
                    verticals,
                    icon
                )
            }

            override fun newArray(size: Int): Array<DisplayOptionItem2?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayOptionItem2) return false

        if (target != other.target) return false
        if (selectedDisplayOption != other.selectedDisplayOption) return false
        // List equality compares entries pairwise, so the same verticals in another order make the
        // items unequal.
        if (verticals != other.verticals) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + selectedDisplayOption.hashCode()
        result = 31 * result + verticals.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        return "DisplayOptionItem2(target=$target, selectedDisplayOption=$selectedDisplayOption, verticals=$verticals, icon=$icon)"
    }
}
