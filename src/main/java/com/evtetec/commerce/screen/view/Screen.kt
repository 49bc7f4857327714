/*
 * Screen carries a screen id, its component details and display options, and moves between Android
 * components as a Parcelable with hand-written parcel code. writeToParcel writes the fields in a
 * fixed order, and ScreenCreator reads them back in exactly that order, so any change to one must
 * be mirrored in the other.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import kotlinx.parcelize.parcelableCreator

data class Screen(
    val id: String,
    val items: List<BaseComponentDetail> = listOf(),
    val containerHeader: Boolean = true,
    val backgroundImage: BackgroundImage? = null,
    val style: ScreenStyle = ScreenStyle.REGULAR,
    val dismissible: Boolean = false,
    val pageName: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // The count goes first so the reader knows how many items to read back.
            writeInt(items.size)
            items.map { writeParcelable(it, flags) }
            writeInt(if (containerHeader) 1 else 0)

            // A leading flag marks whether the optional background image follows
            if (backgroundImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                backgroundImage.writeToParcel(this, flags)
            }

            // The style writes itself into the same parcel, and the reader rebuilds it with its
            // parcelable creator.
            style.writeToParcel(this, flags)
            writeInt(if (dismissible) 1 else 0)
            writeString(pageName)
        }
    }


    class ScreenCreator : Parcelable.Creator<Screen> {
        override fun createFromParcel(source: Parcel): Screen {
            return with(source) {
                val screenId = readString()

                val itemSize = readInt()
                val list = mutableListOf<BaseComponentDetail>()
                // Reads exactly itemSize entries, so a count of zero gives an empty list.
                for (i in 0 until itemSize) {
                    list.add(readParcelable(Screen::class.java.classLoader))
                }

                // Any nonzero value reads as true, matching the 1 or 0 written for each flag.
                val containerHeader = readInt() != 0

                // A flag of 0 means no image data follows; any other value means the image is read
                // next.
                val backgroundImage =
                    if (readInt() == 0) null else parcelableCreator<BackgroundImage>().createFromParcel(this)
                val style = parcelableCreator<ScreenStyle>().createFromParcel(this)
                val dismissible = readInt() != 0
                val pageName = readString()

                // Both strings are written from non-null properties, and the !! throws if the
                // parcel yields null.
                Screen(
                    screenId!!, list, containerHeader, backgroundImage, style, dismissible,
                    pageName!!
                )
            }
        }

        override fun newArray(size: Int): Array<Screen?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Screen> = ScreenCreator()
    }
}
