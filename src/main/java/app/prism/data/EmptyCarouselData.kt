/*
 * Placeholder component detail with an empty id, title and tag list. Because the constructor is
 * private, it exists only as the single shared EMPTY instance.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail

class EmptyCarouselData private constructor() : BaseComponentDetail() {

    override val id = ""
    override val title get() = ""
    override val tags get() = emptyList<String>()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only a marker int and no real data.
        out.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val EMPTY = EmptyCarouselData()

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyCarouselData> = EmptyCarouselDataCreator()
    }

    class EmptyCarouselDataCreator : Parcelable.Creator<EmptyCarouselData> {
        // Reads the marker written by writeToParcel and hands back the shared instance
        override fun createFromParcel(input: Parcel): EmptyCarouselData {
            input.readInt()
            // Returning EMPTY means unparcelling never creates a second instance.
            return EMPTY
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyCarouselData>(size)
    }

}
