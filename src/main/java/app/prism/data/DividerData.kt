/*
 * Component that holds an id and optional divider text, parcelled as two strings and read back in
 * the same order.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

data class DividerData(
    override val id: String = "",
    val text: String? = null,
) : BaseComponentDetail() {

    override fun id(): String {
        return id
    }

    /**
     * Tags are fixed to an empty list rather than taken as a constructor parameter, so copy does
     * not carry them and the parcel does not include them.
     */
    override val tags = emptyList<String>()

    override fun toString(): String {
        return "PrismDividerData(id=$id, text=$text)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
    }

    class DividerDataCreator : Parcelable.Creator<DividerData> {

        override fun createFromParcel(parcel: Parcel): DividerData {
            // A null id read back throws from the !! operator, while a null text stays null.
            return DividerData(
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DividerData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DividerData> = DividerDataCreator()
    }
}
