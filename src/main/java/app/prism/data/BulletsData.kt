/*
 * Component that carries a list of bullet texts with one text appearance, a toggle option and
 * tags, and parcels them field by field. The creator must read the fields in the exact order
 * writeToParcel writes them.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ToggleComponent as ToggleOptionHolder
import com.evtetec.commerce.screen.view.TextAppearance

/**
 * toggleOption has no default, so each caller must pass it, even if only null; it overrides the
 * member required by ToggleOptionHolder.
 */
data class BulletsData(
    override val id: String = "",
    val textItems: List<String>,
    val textAppearance: TextAppearance = TextAppearance.T10,
    override val toggleOption: String?,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail(), ToggleOptionHolder {

    override fun id(): String {
        return id
    }

    override fun tags(): List<String> {
        return tags
    }

    override fun toString(): String {
        return "PrismBulletsData(id=$id, textItems=$textItems, textAppearance=$textAppearance, toggleOption=$toggleOption, tags=$tags)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeStringList(textItems)
        // The appearance goes through its own writeToParcel with no null marker, so the creator
        // reads it back directly through TextAppearance.CREATOR at this same position.
        textAppearance.writeToParcel(out, flags)
        out.writeString(toggleOption)
        out.writeStringList(tags)
    }

    class BulletsDataCreator : Parcelable.Creator<BulletsData> {

        override fun createFromParcel(parcel: Parcel): BulletsData {
            return BulletsData(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                TextAppearance.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<BulletsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BulletsData> = BulletsDataCreator()
    }
}
