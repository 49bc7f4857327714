/*
 * Parcelable detail for one display-option row: the option it shows, the option currently
 * selected, a target string and tags. writeToParcel and createFromParcel must read and write the
 * fields in the same order, or the values shift into the wrong fields.
 */
package com.evtetec.prinotia.displayOptions

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.DisplayOptionType
import com.evtetec.prism.card.ComponentDetail

class DisplayOptionDetail(
    override val id: String,
    val displayOption: DisplayOptionType,
    val selectedDisplayOption: DisplayOptionType,
    val target: String,
    override val tags: List<String> = emptyList(),
) : ComponentDetail.Standard.PlainComponent(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Enum values are stored by constant name, so renaming a DisplayOptionType constant breaks
        // parcels written before the rename.
        out.writeString(displayOption.name)
        out.writeString(selectedDisplayOption.name)
        out.writeString(target)
        out.writeStringList(tags)
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild the
     * object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DisplayOptionDetail> {
        override fun createFromParcel(parcel: Parcel): DisplayOptionDetail {
            val id = parcel.readString() as String
            // valueOf throws IllegalArgumentException for an unknown name; a null string becomes
            // null and fails at the !! below.
            val option = parcel.readString()?.let { DisplayOptionType.valueOf(it) }
            val selectedOption = parcel.readString()?.let { DisplayOptionType.valueOf(it) }
            val target = parcel.readString() as String
            // The tags list is read last because writeToParcel writes it last.
            val tags = parcel.createStringArrayList() as List<String>
            return DisplayOptionDetail(
                id = id,
                displayOption = option!!,
                selectedDisplayOption = selectedOption!!,
                target = target,
                tags = tags
            )
        }

        override fun newArray(size: Int): Array<DisplayOptionDetail?> {
            return arrayOfNulls(size)
        }
    }

}
