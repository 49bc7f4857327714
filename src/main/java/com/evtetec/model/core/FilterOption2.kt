/*
 * Pairs SearchFilter definitions with their selection state and makes them Parcelable by hand.
 * CheckBox holds a boolean, DateRange and YearRange hold an optional range, and Group nests other
 * options under a title. Each variant's CREATOR must read fields in the exact order its
 * writeToParcel wrote them: filter data, then an int flag, then any selected range.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class FilterOption2 : Parcelable {

    /**
     * Leaf variants reuse the wrapped filter's id, while Group uses its title instead.
     */
    abstract val id: String

    /**
     * Group is selected when any of its children is, so nested groups are checked recursively and
     * an empty group is never selected.
     */
    abstract val selected: Boolean

    data class CheckBox(
        val data: SearchFilter.CheckBoxFilter,
        override val selected: Boolean = false,
    ) : FilterOption2() {
        override val id: String
            get() = data.id

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // CREATOR reads the filter first and this int second, so both sides must keep this
            // order.
            data.writeToParcel(out, flags)
            // Stored as an int, and reading treats any non-zero value as true.
            out.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CheckBox> =
                object : Parcelable.Creator<CheckBox> {
                    // Example: a selected CheckBox was written as filter data followed by 1, so
                    // this rebuilds it with selected = true.
                    override fun createFromParcel(parcel: Parcel): CheckBox =
                        CheckBox(
                            data = parcelableCreator<SearchFilter.CheckBoxFilter>().createFromParcel(parcel),
                            selected = parcel.readInt() != 0,
                        )

                    override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
                }
        }
    }

    data class DateRange(
        val data: SearchFilter.DateRangeFilter,
        val selectedRange: FilterDateRange<out DateValue>? = null,
    ) : FilterOption2() {
        override val id: String
            get() = data.id

        /**
         * Selection is derived, so any non-null range counts as selected.
         */
        override val selected: Boolean
            get() = selectedRange != null

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            data.writeToParcel(out, flags)
            // This is a presence flag: 0 means no range follows, and the reader then skips reading
            // one.
            out.writeInt(if (selectedRange == null) 0 else 1)
            selectedRange?.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<DateRange> =
                object : Parcelable.Creator<DateRange> {
                    override fun createFromParcel(parcel: Parcel): DateRange =
                        DateRange(
                            data = parcelableCreator<SearchFilter.DateRangeFilter>().createFromParcel(parcel),
                            selectedRange =
                                if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    parcelableCreator<FilterDateRange<DateValue>>().createFromParcel(
                                        parcel,
                                    )
                                },
                        )

                    override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This nested name shadows the top-level com.evtetec.model.core.YearRange, so that type is
     * written fully qualified here and in CREATOR.
     */
    data class YearRange(
        val data: SearchFilter.YearRangeFilter,
        val currentRange: com.evtetec.model.core.YearRange? = null,
    ) : FilterOption2() {
        override val id: String
            get() = data.id

        override val selected: Boolean
            get() = currentRange != null

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            data.writeToParcel(out, flags)
            out.writeInt(if (currentRange == null) 0 else 1)
            currentRange?.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<YearRange> =
                object : Parcelable.Creator<YearRange> {
                    override fun createFromParcel(parcel: Parcel): YearRange =
                        YearRange(
                            data = parcelableCreator<SearchFilter.YearRangeFilter>().createFromParcel(parcel),
                            currentRange =
                                if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    parcelableCreator<com.evtetec.model.core.YearRange>().createFromParcel(
                                        parcel,
                                    )
                                },
                        )

                    override fun newArray(size: Int): Array<YearRange?> = arrayOfNulls(size)
                }
        }
    }

    data class Group(
        val title: String,
        val options: List<FilterOption2>,
    ) : FilterOption2() {
        /**
         * The title doubles as the id, so groups with equal titles share an id.
         */
        override val id: String
            get() = title

        override val selected: Boolean
            get() = options.any { it.selected }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The layout is the title, then the child count, then each child, and CREATOR reads
            // them back in that order.
            out.writeString(title)
            out.writeInt(options.size)
            options.forEach {
                // writeParcelable records the child's class name so that readParcelable can pick
                // that variant's CREATOR.
                out.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Group> =
                object : Parcelable.Creator<Group> {
                    override fun createFromParcel(parcel: Parcel): Group {
                        // writeToParcel writes the title from a non-null String, so the !! below
                        // holds for parcels that Group wrote.
                        val title = parcel.readString()
                        val listSize = parcel.readInt()
                        // The count read here must equal the number of children written, or every
                        // later read shifts.
                        val list = ArrayList<FilterOption2?>(listSize)
                        for (i in 0 until listSize) {
                            // Child variants are nested in FilterOption2, so Group's class loader
                            // can load them.
                            list.add(parcel.readParcelable<FilterOption2>(Group::class.java.classLoader))
                        }
                        // readParcelable returns nullable values, and the cast assumes none of the
                        // children came back null.
                        @Suppress("UNCHECKED_CAST")
                        return Group(title!!, list as List<FilterOption2>)
                    }

                    override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
                }
        }
    }
}
