/*
 * Defines a screen section (id, title, data source, a list of updates, an action bar and an
 * optional content configuration) and turns it into an Android Parcel and back. Each writeToParcel
 * has a creator that reads the same fields in the same order, because a Parcel stores values only
 * by position. Lists are written as a count followed by each element through writeParcelable,
 * which also records the element's class, so the reader can rebuild the right sealed subtype.
 * ActionBar and SortQuery are written inline with no class marker, so their values must be read
 * back through their own CREATOR at that exact position.
 */
package app.query

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.ActionBarItem2
import com.evtetec.model.core.DisplayOptionItem2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.ViewOption
import prism.PrismContentConfiguration

public data class LayoutSection(
    override val id: String,
    val title: String,
    val dataSource: NavigationTarget,
    val updates: List<SectionUpdate>,
    val actionBar: ActionBar,
    val prismContentConfiguration: PrismContentConfiguration?
) : Parcelable, Identifiable {

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<LayoutSection> = LayoutSectionCreator()
    }

    /**
     * Returning 0 reports that no file descriptors are in the flattened data.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // writeParcelable records dataSource's class name before its contents, and readParcelable
        // in LayoutSectionCreator uses that name to pick the class to rebuild.
        out.writeParcelable(dataSource, flags)
        // The size comes first so the reader knows how many entries follow. With two Fastcast
        // updates the Parcel holds 2, then two class-tagged entries, each holding its topic
        // string.
        out.writeInt(updates.size)
        for (update in updates) {
            out.writeParcelable(update, flags)
        }
        // This is written inline with no class name, so LayoutSectionCreator must call
        // ActionBar.CREATOR directly at this position, not readParcelable.
        actionBar.writeToParcel(out, flags)
        // A null configuration is written as a null marker, and the reader keeps it as null
        // because this is the one field read without !!.
        out.writeParcelable(prismContentConfiguration, flags)
    }

    public data class ActionBar(
        val items: List<ActionBarItem>
    ) : Parcelable {

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<ActionBar> = ActionBarCreator()
        }

        /**
         * Because items are written through writeParcelable, each subclass below needs its own
         * CREATOR. The stored class name is what lets the reader rebuild a DisplayOptionItem,
         * FilterItem and so on, instead of the abstract base.
         */
        public sealed class ActionBarItem : Parcelable {

            public data class DisplayOptionItem(
                val id: String,
                val target: String?,
                val gravity: String?,
                val type: String?,
                val icon: String?,
                val title: String?,
                val displayOption: DisplayOptionItem2
            ) : ActionBarItem() {

                public companion object {

                    @JvmField
                    public val CREATOR: Parcelable.Creator<DisplayOptionItem> = DisplayOptionItemCreator()
                }

                public override fun describeContents(): Int = 0

                /**
                 * The six string fields are written in the same order in every subclass. The
                 * nullable ones can be null, and readString returns null for them. Only id is read
                 * back with !!.
                 */
                public override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(target)
                    out.writeString(gravity)
                    out.writeString(type)
                    out.writeString(icon)
                    out.writeString(title)
                    // displayOption is non-null, and its reader uses !!, so a missing entry fails
                    // while reading rather than here.
                    out.writeParcelable(displayOption, flags)
                }
            }

            public data class FilterItem(
                val id: String,
                val target: String?,
                val gravity: String?,
                val type: String?,
                val icon: String?,
                val title: String?,
                val filterOptions: List<SearchFilter>
            ) : ActionBarItem() {

                public companion object {

                    @JvmField
                    public val CREATOR: Parcelable.Creator<FilterItem> = FilterItemCreator()
                }

                public override fun describeContents(): Int = 0

                public override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(target)
                    out.writeString(gravity)
                    out.writeString(type)
                    out.writeString(icon)
                    out.writeString(title)
                    // An empty filterOptions list writes only 0, and FilterItemCreator then builds
                    // an empty list.
                    out.writeInt(filterOptions.size)
                    for (filterOption in filterOptions) {
                        out.writeParcelable(filterOption, flags)
                    }
                }
            }

            public data class SortItem(
                val id: String,
                val target: String?,
                val gravity: String?,
                val type: String?,
                val icon: String?,
                val title: String?,
                val sorts: SortQuery
            ) : ActionBarItem() {

                public companion object {

                    @JvmField
                    public val CREATOR: Parcelable.Creator<SortItem> = SortItemCreator()
                }

                public override fun describeContents(): Int = 0

                public override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(target)
                    out.writeString(gravity)
                    out.writeString(type)
                    out.writeString(icon)
                    out.writeString(title)
                    // sorts is written inline, so SortItemCreator reads it through
                    // SortQuery.CREATOR right after the six strings rather than with
                    // readParcelable.
                    sorts.writeToParcel(out, flags)
                }
            }

            public data class ViewOptionItem(
                val id: String,
                val target: String?,
                val gravity: String?,
                val type: String?,
                val icon: String?,
                val title: String?,
                val viewOptions: List<ViewOption>
            ) : ActionBarItem() {

                public companion object {

                    @JvmField
                    public val CREATOR: Parcelable.Creator<ViewOptionItem> = ViewOptionItemCreator()
                }

                public override fun describeContents(): Int = 0

                public override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(target)
                    out.writeString(gravity)
                    out.writeString(type)
                    out.writeString(icon)
                    out.writeString(title)
                    // The count-then-elements layout matches ViewOptionItemCreator's loop.
                    // Changing one side without the other would shift every later read.
                    out.writeInt(viewOptions.size)
                    for (viewOption in viewOptions) {
                        out.writeParcelable(viewOption, flags)
                    }
                }
            }

            public data class DirectItem(
                val id: String,
                val target: String?,
                val gravity: String?,
                val type: String?,
                val icon: String?,
                val title: String?,
                val actionBarItem: ActionBarItem2
            ) : ActionBarItem() {

                public companion object {

                    @JvmField
                    public val CREATOR: Parcelable.Creator<DirectItem> = DirectItemCreator()
                }

                public override fun describeContents(): Int = 0

                public override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(target)
                    out.writeString(gravity)
                    out.writeString(type)
                    out.writeString(icon)
                    out.writeString(title)
                    // actionBarItem is a different type from ActionBarItem here. It is written
                    // with its class name and rebuilt by DirectItemCreator with readParcelable.
                    out.writeParcelable(actionBarItem, flags)
                }
            }

            private class DisplayOptionItemCreator : Parcelable.Creator<DisplayOptionItem> {

                /**
                 * The reads follow the write order in DisplayOptionItem.writeToParcel: id, target,
                 * gravity, type, icon, title, then the tagged displayOption. The class loader of
                 * DisplayOptionItem is used to find displayOption's class.
                 */
                override fun createFromParcel(source: Parcel) = DisplayOptionItem(
                    source.readString()!!, source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source
                        .readParcelable<DisplayOptionItem2>(DisplayOptionItem::class
                            .java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<DisplayOptionItem>(size)
            }

            private class FilterItemCreator : Parcelable.Creator<FilterItem> {

                /**
                 * The lambda runs in argument order, after the six strings, so it reads the count
                 * written by FilterItem.writeToParcel.
                 */
                override fun createFromParcel(source: Parcel) = FilterItem(source.readString()!!,
                        source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.let { parcel ->
                    val count = parcel.readInt()
                    // offset counts the entries read so far. The loop stops after exactly count
                    // entries, leaving the Parcel positioned at the next field.
                    var offset = 0
                    // The list is sized up front from count. A negative count from a damaged
                    // Parcel makes the ArrayList constructor throw IllegalArgumentException.
                    ArrayList<SearchFilter>(count).also {
                        while (offset < count) {
                            // The !! turns a null entry into a NullPointerException, so the
                            // resulting list never holds null filters.
                            it.add(parcel.readParcelable<SearchFilter>(FilterItem::class
                                    .java.classLoader)!!)
                            offset += 1
                        }
                    }
                })

                override fun newArray(size: Int) = arrayOfNulls<FilterItem>(size)
            }

            private class SortItemCreator : Parcelable.Creator<SortItem> {

                /**
                 * SortQuery.CREATOR reads from the current position, which must be just after
                 * title, matching SortItem.writeToParcel.
                 */
                override fun createFromParcel(source: Parcel) = SortItem(source.readString()!!,
                        source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), SortQuery.CREATOR
                        .createFromParcel(source))

                override fun newArray(size: Int) = arrayOfNulls<SortItem>(size)
            }

            private class ViewOptionItemCreator : Parcelable.Creator<ViewOptionItem> {

                /**
                 * The loop below mirrors the one in FilterItemCreator, but reads ViewOption
                 * entries with the ViewOptionItem class loader.
                 */
                override fun createFromParcel(source: Parcel) = ViewOptionItem(source.readString()!!,
                        source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.let { parcel ->
                    val count = parcel.readInt()
                    var offset = 0
                    ArrayList<ViewOption>(count).also {
                        while (offset < count) {
                            it.add(parcel.readParcelable<ViewOption>(ViewOptionItem::class
                                    .java.classLoader)!!)
                            offset += 1
                        }
                    }
                })

                override fun newArray(size: Int) = arrayOfNulls<ViewOptionItem>(size)
            }

            private class DirectItemCreator : Parcelable.Creator<DirectItem> {

                /**
                 * The last argument is read with its class name. A null written in that slot fails
                 * here at the !!.
                 */
                override fun createFromParcel(source: Parcel) = DirectItem(source.readString()!!,
                        source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source
                    .readParcelable<ActionBarItem2>(DirectItem::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<DirectItem>(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Each item goes through writeParcelable, so its concrete subclass name is stored with it
         * and ActionBarCreator can recover the subtype.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(items.size)
            for (item in items) {
                out.writeParcelable(item, flags)
            }
        }

        private class ActionBarCreator : Parcelable.Creator<ActionBar> {

            /**
             * There is no field before the list, so this reads the count that
             * ActionBar.writeToParcel puts first.
             */
            override fun createFromParcel(source: Parcel) = ActionBar(source.let { parcel ->
                val count = parcel.readInt()
                var offset = 0
                ArrayList<ActionBarItem>(count).also {
                    while (offset < count) {
                        // The declared type is ActionBarItem, but the class name stored with each
                        // entry decides which subclass CREATOR is used.
                        it.add(parcel.readParcelable<ActionBarItem>(ActionBar::class
                            .java.classLoader)!!)
                        offset += 1
                    }
                }
            })

            override fun newArray(size: Int) = arrayOfNulls<ActionBar>(size)
        }
    }

    /**
     * The reads follow writeToParcel field by field: id, title, dataSource, the update count and
     * entries, the inline ActionBar, and the nullable configuration.
     */
    private class LayoutSectionCreator : Parcelable.Creator<LayoutSection> {

        /**
         * id and title use !!, so a Parcel that holds null for either one throws while being read.
         */
        override fun createFromParcel(source: Parcel) = LayoutSection(source.readString()!!,
                source.readString()!!, source.readParcelable<NavigationTarget>(LayoutSection::class
                        .java.classLoader)!!, source.let { parcel ->
            val count = parcel.readInt()
            var offset = 0
            // An update count of 0 gives an empty list and moves straight on to reading the
            // ActionBar.
            ArrayList<SectionUpdate>(count).also {
                while (offset < count) {
                    // Each update is rebuilt through the CREATOR of its stored class. Fastcast is
                    // the only subtype defined here.
                    it.add(parcel.readParcelable<SectionUpdate>(LayoutSection::class
                            .java.classLoader)!!)
                    offset += 1
                }
            }
        }, ActionBar.CREATOR.createFromParcel(source), source
            .readParcelable<PrismContentConfiguration>(LayoutSection::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<LayoutSection>(size)
    }

    /**
     * Updates are written with writeParcelable, so every subtype must provide its own CREATOR for
     * LayoutSectionCreator to rebuild it.
     */
    public sealed class SectionUpdate : Parcelable {

        public data class Fastcast(
            val topicId: String
        ) : SectionUpdate() {

            public companion object {

                @JvmField
                public val CREATOR: Parcelable.Creator<Fastcast> = FastcastUpdateCreator()
            }

            public override fun describeContents(): Int = 0

            /**
             * A Fastcast holds only its topic id, so its Parcel form is that single string.
             */
            public override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(topicId)
            }

            private class FastcastUpdateCreator : Parcelable.Creator<Fastcast> {

                /**
                 * readString returns null for a null entry, and the !! then throws, so a rebuilt
                 * Fastcast always has a topic id.
                 */
                override fun createFromParcel(source: Parcel) = Fastcast(source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Fastcast>(size)
            }
        }
    }
}
