/*
 * Width-and-height pair that can travel through a Parcel; equality, hashing and the text form all
 * use both values.
 */
package deviceinfo

import android.os.Parcel
import android.os.Parcelable

class ScreenDimens(private val width: Int, private val height: Int) : Parcelable {
    fun getWidth() = width

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is ScreenDimens && width == other.width && height == other.height

    /**
     * For 1080 by 1920 this gives 1080 * 31 + 1920 = 35400.
     */
    override fun hashCode(): Int = width * 31 + height

    override fun toString(): String = "${width}x${height}"

    /**
     * Width is written before height, and createFromParcel depends on that order because its two
     * readInt calls run left to right.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    class ScreenDimensCreator : Parcelable.Creator<ScreenDimens> {
        override fun createFromParcel(parcel: Parcel): ScreenDimens = ScreenDimens(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ScreenDimens?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenDimens> = ScreenDimensCreator()
    }
}
