/*
 * Identifies which layout to show, either by id with an optional display option and query
 * parameters, or by a search query with an optional autocorrect flag. Each case is Parcelable with
 * its own CREATOR, so it can be put in Bundles and Intent extras. Nullable fields are written with
 * a 0 or 1 presence flag first, and each reader must consume values in exactly the order they were
 * written.
 */
package ui.layout

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.DisplayOptionType

/**
 * Identifies a layout either by id or by search query.
 */
sealed class LayoutIdentifier : Parcelable {
    class IdIdentifier(
        val id: String,
        private val displayOption: DisplayOptionType? = null,
        val queryParams: Map<String, String>? = null
    ) : LayoutIdentifier() {

        override fun describeContents() = 0

        /**
         * Includes the private displayOption, so the same id with different display options gives
         * unequal identifiers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdIdentifier) return false

            if (id != other.id) return false
            if (displayOption != other.displayOption) return false
            if (queryParams != other.queryParams) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (displayOption?.hashCode() ?: 0)
            result = 31 * result + (queryParams?.hashCode() ?: 0)
            return result
        }


        /**
         * Labels the case Id rather than using the class name.
         */
        override fun toString(): String {
            return "Id(id=$id, displayOption=$displayOption, queryParams=$queryParams)"
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)

            // A 0 flag means null; a 1 is followed by the enum constant's name, which the reader
            // turns back with valueOf.
            if(displayOption == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(displayOption.name)
            }

            // A map is written as flag 1, the entry count, then each key and value in turn, so
            // {a=1} becomes 1, 1, "a", "1"; an empty map becomes 1, 0 and stays distinct from
            // null.
            if(queryParams == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(queryParams.size)
                queryParams.forEach {
                    out.writeString(it.key)
                    out.writeString(it.value)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<IdIdentifier> = IdIdentifierCreator()

            class IdIdentifierCreator : Parcelable.Creator<IdIdentifier> {

                override fun createFromParcel(parcel: Parcel): IdIdentifier {
                    val id = parcel.readString()!!

                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // DisplayOptionType constant.
                    val displayOption = if (parcel.readInt() == 0) null else DisplayOptionType.valueOf(parcel.readString()!!)

                    // Reads size key and value pairs back into a mutable map; the !! calls throw
                    // if a key or value comes back null.
                    val queryParams = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        mutableMapOf<String, String>().apply {
                            repeat(size) {
                                put(parcel.readString()!!, parcel.readString()!!)
                            }
                        }
                    }

                    return IdIdentifier(
                        id= id,
                        displayOption= displayOption,
                        queryParams= queryParams
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<IdIdentifier>(size)
            }
        }
    }

    class SearchIdentifier(
        val query: String,
        val autoCorrect: Boolean?
    ) : LayoutIdentifier() {

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchIdentifier) return false

            if (query != other.query) return false
            if (autoCorrect != other.autoCorrect) return false

            return true
        }

        override fun hashCode(): Int {
            var result = query.hashCode()
            result = 31 * result + (autoCorrect?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Search(query=$query, autoCorrect=$autoCorrect)"
        }

        /**
         * Stores the query, then encodes the nullable Boolean as ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(query)

            // Absent is written as 0, true as 1 then 1, and false as 1 then 0.
            if(autoCorrect == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if(autoCorrect) 1 else 0)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SearchIdentifier> = ParcelCreator()

            class ParcelCreator : Parcelable.Creator<SearchIdentifier> {
                // The second int is read only when the presence flag is non-zero, so null, false
                // and true each come back as written.
                override fun createFromParcel(parcel: Parcel) = SearchIdentifier(
                    query = parcel.readString()!!,
                    autoCorrect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<SearchIdentifier>(size)
            }
        }
    }
}
