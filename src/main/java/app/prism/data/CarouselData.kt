/*
 * Parcelable carousel component holding items, an optional page indicator and tags, and it uses
 * the id as its title. writeToParcel and CarouselDataCreator must use the same field order. That
 * order is the id, then the item count, then each item, then a 0/1 presence flag with the
 * indicator if present, then the tag list.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.items.screencarousel.PageIndicator

data class CarouselData(override val id: String,
                        private val items: List<CarouselItem>,
                        private val pageIndicator: PageIndicator?,
                        override val tags: List<String>) : BaseComponentDetail() {

    override val title get() = id

    fun getItems() = items

    fun getPageIndicator() = pageIndicator

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(this@CarouselData.id)
            // The count comes first so the creator knows how many items to read back.
            writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
            // Flag 0 means no indicator follows, and the creator checks it before reading one.
            if (pageIndicator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pageIndicator.writeToParcel(out, flags)
            }
            writeStringList(this@CarouselData.tags)
        }
    }

    override fun describeContents() = 0


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselData> = CarouselDataCreator()
    }

    class CarouselDataCreator : Parcelable.Creator<CarouselData> {
        override fun createFromParcel(input: Parcel): CarouselData {
            return input.run {
                CarouselData(
                        id = readString()!!,
                        items = IntArray(readInt()).map { CarouselItem.CREATOR.createFromParcel(input) },
                        pageIndicator = if (readInt() == 0) {
                            null
                        } else {
                            PageIndicator.CREATOR.createFromParcel(input)
                        },
                        tags = createStringArrayList()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<CarouselData>(size)
    }
}
