/*
 * Defines a closed set of card variants, each with an id, a list of child components and an
 * optional background colour resource, and each parcelled through its own nested creator. Every
 * variant writes the same layout: the id, the item count, each item as a Parcelable, then the
 * colour with a presence flag. Its creator reads those fields back in that order. withItems swaps
 * the child list while keeping the variant and its other fields.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

/**
 * Tags are not parcelled, and every variant passes only items to this constructor, so for them
 * tags is always the empty default.
 */
sealed class CardSection(
    open val items: List<BaseComponentDetail>,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail() {

    override fun tags(): List<String> {
        return tags
    }

    data class Card2(
        override val id: String = "",
        override val items: List<BaseComponentDetail>,
        val backgroundColorResource: Int? = null
    ) : CardSection(items) {

        override fun id(): String {
            return id
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Card(id=$id, items=$items, backgroundColorResource=$backgroundColorResource)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The count comes first so the creator knows how many readParcelable calls to make; an
            // empty list writes 0 and reads back as an empty list.
            out.writeInt(items.size)
            items.forEach {
                // writeParcelable records each item's class along with its data, so the reader can
                // rebuild the right concrete type behind the shared list type.
                out.writeParcelable(it, flags)
            }
            // A presence flag of 1 precedes a non-null colour resource; 0 alone marks null.
            out.writeInt(backgroundColorResource?.let {
                out.writeInt(1)
                it
            } ?: 0)
        }

        class CardCreator : Parcelable.Creator<Card2> {

            override fun createFromParcel(parcel: Parcel): Card2 {
                // For example, two items and colour 42 read back as the id string, count 2, two
                // parcelables, flag 1, then value 42, while a flag of 0 yields null without
                // reading another int. A null item read here throws from the !! operator.
                return Card2(
                    parcel.readString()!!,
                    mutableListOf<BaseComponentDetail>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<BaseComponentDetail>(Card2::class.java.classLoader)!!)
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<Card2?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Card2> = CardCreator()
        }
    }

    /**
     * Unlike the other variants, id and backgroundColorResource have no defaults here, so callers
     * must pass both.
     */
    data class HighlightedCard(
        override val id: String,
        override val items: List<BaseComponentDetail>,
        val backgroundColorResource: Int?
    ) : CardSection(items) {

        override fun id(): String {
            return id
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "HighlightedCard(id=$id, items=$items, backgroundColorResource=$backgroundColorResource)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(items.size)
            items.forEach {
                out.writeParcelable(it, flags)
            }
            // A presence flag of 1 precedes a non-null colour resource; 0 alone marks null.
            out.writeInt(backgroundColorResource?.let {
                out.writeInt(1)
                it
            } ?: 0)
        }

        class HighlightedCardCreator : Parcelable.Creator<HighlightedCard> {

            override fun createFromParcel(parcel: Parcel): HighlightedCard {
                return HighlightedCard(
                    parcel.readString()!!,
                    mutableListOf<BaseComponentDetail>().apply {
                        // Items are read with this class's class loader, which must be able to
                        // load each item's concrete class.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<BaseComponentDetail>(HighlightedCard::class.java.classLoader)!!)
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<HighlightedCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<HighlightedCard> = HighlightedCardCreator()
        }
    }

    /**
     * It parcels exactly like Card2; only the class and its toString label differ.
     */
    data class RegularCard(
        override val id: String = "",
        override val items: List<BaseComponentDetail>,
        val backgroundColorResource: Int? = null
    ) : CardSection(items) {

        override fun id(): String {
            return id
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Regular(id=$id, items=$items, backgroundColorResource=$backgroundColorResource)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(items.size)
            items.forEach {
                out.writeParcelable(it, flags)
            }
            // A presence flag of 1 precedes a non-null colour resource; 0 alone marks null.
            out.writeInt(backgroundColorResource?.let {
                out.writeInt(1)
                it
            } ?: 0)
        }

        class RegularCardCreator : Parcelable.Creator<RegularCard> {

            override fun createFromParcel(parcel: Parcel): RegularCard {
                return RegularCard(
                    parcel.readString()!!,
                    mutableListOf<BaseComponentDetail>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<BaseComponentDetail>(RegularCard::class.java.classLoader)!!)
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<RegularCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<RegularCard> = RegularCardCreator()
        }
    }

    /**
     * The when is exhaustive because CardSection is sealed, so adding a variant forces a new
     * branch here. Each copy keeps the variant's id and colour and replaces only items.
     */
    fun withItems(newItems: List<BaseComponentDetail>): CardSection {
        return when (this) {
            is Card2 -> copy(items = newItems)
            is HighlightedCard -> copy(items = newItems)
            is RegularCard -> copy(items = newItems)
        }
    }
}
