/*
 * Holds an image component detail with an id, image URL, display title, optional subtitle and
 * tags, and makes it Parcelable so it can travel in a Parcel. Equality, hashing and the string
 * form all cover the same five values. writeToParcel and the CREATOR move them in one fixed order,
 * so adding a field means changing all of these together.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

class GumstickData(
    override val id: String,
    val imageUrl: String,
    title: String,
    val subtitle: String?,
    override val tags: List<String>
) : BaseComponentDetail() {

    /**
     * The constructor title is kept privately because the inherited title property is overridden
     * below; callers reach it only through displayTitle.
     */
    private val titleText = title

    /**
     * The inherited title reports the id, not the constructor's title; with id "g1" and title
     * "Deals", title gives "g1" and displayTitle gives "Deals".
     */
    override val title
        get() = id

    val displayTitle
        get() = titleText

    override fun describeContents() = 0

    /**
     * Compares titleText too, so two instances with the same id but different display titles are
     * unequal.
     */
    override fun equals(other: Any?):Boolean {
        if (this === other) return true
        if (other !is GumstickData) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (titleText != other.titleText) return false
        if (subtitle != other.subtitle) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * A null subtitle adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyGumstickData(id=$id," +
                        " imageUrl=$imageUrl," +
                        " title=$titleText," +
                        " subtitle=$subtitle," +
                        " tags=$tags)"
    }

    /**
     * The write order id, imageUrl, titleText, subtitle, tags must match the read order in
     * createFromParcel; only subtitle may be written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(titleText)
        out.writeString(subtitle)
        out.writeStringList(tags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GumstickData> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<GumstickData> {
            // Reads in write order, so the constructor's title parameter receives titleText; the
            // !! calls throw NullPointerException if id, imageUrl, title or tags comes back null.
            override fun createFromParcel(parcel: Parcel) = GumstickData(
                id = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                tags = parcel.createStringArrayList()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<GumstickData>(size)
        }

    }

}
