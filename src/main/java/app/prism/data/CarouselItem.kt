/*
 * Parcelable header and description pair used as a carousel item. Both strings are written in that
 * order and are read back in that same order by CarouselItemCreator.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable

data class CarouselItem(private val header: String,
                        private val description: String) : Parcelable {

    fun getDescription() = description

    fun getHeader() = header

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(this@CarouselItem.header)
            writeString(this@CarouselItem.description)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselItem> = CarouselItemCreator()
    }

    class CarouselItemCreator : Parcelable.Creator<CarouselItem> {
        /**
         * A null string in the parcel makes the !! reads throw, so both fields must be non-null
         * when written.
         */
        override fun createFromParcel(input: Parcel) = with(input) {
            CarouselItem(
                    header = readString()!!,
                    description = readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<CarouselItem>(size)
    }

}
