/*
 * Holds a text component detail with action text, optional body text, an optional action URL and
 * tags, and makes it Parcelable. The action URL stays private and reaches callers only through the
 * url property of UrlProvider. equals, hashCode, toString and the parcel write and read all walk
 * the same five fields in the same order, so a new field must be added to each of them.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.UrlProvider

class TextActionData(
    override val id: String,
    val actionText: String,
    val text: String?,
    private val actionUrl: String?,
    override val tags: List<String>
) : BaseComponentDetail(), UrlProvider {

    /**
     * Reports the id, since the class keeps no separate title value.
     */
    override val title
        get() = id

    /**
     * Exposes the private actionUrl as the UrlProvider url, which may be null.
     */
    override val url
        get() = actionUrl

    override fun describeContents() = 0

    /**
     * Includes the private actionUrl, so two instances that differ only in their link are unequal.
     */
    override fun equals(other: Any?):Boolean {
        if (this === other) return true
        if (other !is TextActionData) return false

        if (id != other.id) return false
        if (actionText != other.actionText) return false
        if (text != other.text) return false
        if (actionUrl != other.actionUrl) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * The nullable text and actionUrl each add 0 to the hash when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + actionText.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyTextActionData(id=$id," +
                        " actionText=$actionText," +
                        " text=$text," +
                        " actionUrl=$actionUrl," +
                        " tags=$tags)"
    }

    /**
     * The order id, actionText, text, actionUrl, tags is what createFromParcel reads back; text
     * and actionUrl may be written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(actionText)
        out.writeString(text)
        out.writeString(actionUrl)
        out.writeStringList(tags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextActionData> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<TextActionData> {
            // Only text and actionUrl are read without !!; a null id, actionText or tag list
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = TextActionData(
                id = parcel.readString()!!,
                actionText = parcel.readString()!!,
                text = parcel.readString(),
                actionUrl = parcel.readString(),
                tags = parcel.createStringArrayList()!!
            )
            // Creates an array of nulls of the requested size for the Parcelable machinery.
            override fun newArray(size: Int) = arrayOfNulls<TextActionData>(size)
        }

    }

}
