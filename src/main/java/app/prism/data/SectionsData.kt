/*
 * Models a list of ToggleSection entries in one of two layouts, each with an optional selected
 * toggle option, and lets both pass through an Android Parcel. StackedSections and DefaultSections
 * carry identical fields and identical parcel code, so only the subclass type tells them apart.
 * Each writes id, a section count, every section and then toggleOptionSelected, and its CREATOR
 * reads them back in that exact order.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

/**
 * tags is not written to the parcel. Both subclasses call this constructor with sections only, so
 * tags stays the empty default before and after a round trip.
 */
sealed class SectionsData(
    open val sections: List<ToggleSection>,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail() {

    data class StackedSections(
        override val id: String = "",
        override val sections: List<ToggleSection>,
        val toggleOptionSelected: String? = null,
    ) : SectionsData(sections), Parcelable {
        override val title = id

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // The count goes first so the reader knows how many sections to read. With two
            // sections, the parcel holds id, 2, the first section's six fields, the second
            // section's six fields, and then toggleOptionSelected.
            parcel.writeInt(sections.size)
            for (m in sections) m.writeToParcel(parcel, flags)
            parcel.writeString(toggleOptionSelected)
        }

        override fun describeContents() = 0

        companion object {
            @field:JvmField
            val CREATOR = object : Parcelable.Creator<StackedSections> {
                override fun createFromParcel(parcel: Parcel): StackedSections {
                    val id: String = parcel.readString()!!
                    val sectionsSize = parcel.readInt()
                    // The list is sized from the count read just before it, and each ToggleSection
                    // is read in the order it was written.
                    val sections = ArrayList<ToggleSection>(sectionsSize)
                    repeat(sectionsSize) {
                        sections.add(ToggleSection.CREATOR.createFromParcel(parcel))
                    }
                    return StackedSections(
                        id = id,
                        sections = sections,
                        toggleOptionSelected = parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<StackedSections?>(size)
            }
        }
    }

    data class DefaultSections(
        override val id: String = "",
        override val sections: List<ToggleSection>,
        val toggleOptionSelected: String? = null,
    ) : SectionsData(sections), Parcelable {
        override val title = id

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(sections.size)
            for (m in sections) m.writeToParcel(parcel, flags)
            parcel.writeString(toggleOptionSelected)
        }

        override fun describeContents() = 0

        companion object {
            @field:JvmField
            val CREATOR = object : Parcelable.Creator<DefaultSections> {
                // This layout is byte-for-byte the same as StackedSections, so a parcel must be
                // read by the CREATOR of the subclass that wrote it. The data alone does not
                // record which subclass that was.
                override fun createFromParcel(parcel: Parcel): DefaultSections {
                    val id: String = parcel.readString()!!
                    val sectionsSize = parcel.readInt()
                    val sections = ArrayList<ToggleSection>(sectionsSize)
                    repeat(sectionsSize) {
                        sections.add(ToggleSection.CREATOR.createFromParcel(parcel))
                    }
                    return DefaultSections(
                        id = id,
                        sections = sections,
                        toggleOptionSelected = parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<DefaultSections?>(size)
            }
        }
    }
}
