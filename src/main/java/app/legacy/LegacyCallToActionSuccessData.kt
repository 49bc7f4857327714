/*
 * Holds a parcelable call-to-action success component: an id, text, an optional image URL and
 * tags. Equality covers all four fields. writeToParcel and createFromParcel use the same field
 * order because the parcel is read back by position.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

class LegacyCallToActionSuccessData(override val id: String,
                                    val text: String,
                                    val imageUrl: String?,
                                    override val tags: List<String>): BaseComponentDetail() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LegacyCallToActionSuccessData) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash over the same fields that equals compares, and a null
     * imageUrl contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String = "LegacyCallToActionSuccessData(" +
            "id=$id, " +
            "text=$text, " +
            "imageUrl=$imageUrl, " +
            "tags=$tags)"

    /**
     * This order must match createFromParcel. A null imageUrl is written as null and read back as
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(imageUrl)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyCallToActionSuccessData> {
        /**
         * The !! assertions throw NullPointerException if id, text or tags come back null, for
         * example when the reads are out of step with the writes.
         */
        override fun createFromParcel(parcel: Parcel): LegacyCallToActionSuccessData =
                LegacyCallToActionSuccessData(
                        id = parcel.readString()!!,
                        text = parcel.readString()!!,
                        imageUrl = parcel.readString(),
                        tags = parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = Array<LegacyCallToActionSuccessData?>(size, {null})
    }
}
