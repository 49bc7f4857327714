/*
 * Holds one option (title id, default state, option id) and moves it through an Android Parcel as
 * three ints, written and read in the same order.
 */
package app.bradaro.model

import android.os.Parcel
import android.os.Parcelable

data class BradaRoOption(
    val titleId: Int,
    val defaultState: Boolean = false,
    val optionId: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleId)
        // The boolean goes in as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (defaultState) 1 else 0)
        out.writeInt(optionId)
    }

    class BradaRoOptionCreator : Parcelable.Creator<BradaRoOption> {
        override fun createFromParcel(parcel: Parcel): BradaRoOption =
            BradaRoOption(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<BradaRoOption?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Parcel creator for [BradaRoOption]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BradaRoOption> = BradaRoOptionCreator()
    }
}
