/*
 * Holds a parcelable event hero image component: an id, an image URL, an event name, an optional
 * background image URL and tags. Equality, hashing and the string form use all five fields, and
 * the parcel layout follows constructor order.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

class LegacyEventHeroImageData(override val id: String,
                               val imageUrl: String,
                               val eventName: String,
                               val backgroundImageUrl: String?,
                               override val tags: List<String>) : BaseComponentDetail() {

    override fun describeContents(): Int = 0

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Only
     * backgroundImageUrl can be null, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LegacyEventHeroImageData) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (eventName != other.eventName) return false
        if (backgroundImageUrl != other.backgroundImageUrl) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + eventName.hashCode()
        // A null background URL adds 0 at this step, which is consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (backgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String = "LegacyEventHeroImageData(" +
            "id=$id, " +
            "imageUrl=$imageUrl, " +
            "eventName=$eventName, " +
            "backgroundImageUrl=$backgroundImageUrl, " +
            "tags=$tags)"

    /**
     * backgroundImageUrl is the only nullable field written here. writeString accepts null, and
     * readString returns null for it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(eventName)
        out.writeString(backgroundImageUrl)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyEventHeroImageData> {
        /**
         * Reads fields in the order they were written, and a required field that reads as null
         * throws at its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): LegacyEventHeroImageData =
                LegacyEventHeroImageData(
                        id = parcel.readString()!!,
                        imageUrl = parcel.readString()!!,
                        eventName = parcel.readString()!!,
                        backgroundImageUrl = parcel.readString(),
                        tags = parcel.createStringArrayList()!!)

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int) = Array<LegacyEventHeroImageData?>(size, {null})
    }
}
