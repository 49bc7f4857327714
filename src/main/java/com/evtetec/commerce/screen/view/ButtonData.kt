/*
 * Holds a button's label, style, optional action and toggle, and its enabled flag as a screen item
 * that can be written to a Parcel. writeToParcel and createFromParcel must keep the same field
 * order, because the parcel stores values without names.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

/**
 * This class represents the data of a button
 *
 * @property text the text of the button
 * @property buttonType the type of button
 */
data class ButtonData(
    val text: String,
    val buttonType: ButtonType,
    override val event: CommerceAction?,
    val textWithSkus: String,
    val enabled: Boolean,
    override val toggle: String?
) : BaseScreenItem(), ScreenItem, Parcelable {
    override fun getViewType(): ScreenItemViewType {
        return ScreenItemViewType.BUTTON_VIEW_TYPE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            // Stored by name and restored with valueOf, so a name with no matching constant makes
            // createFromParcel throw.
            writeString(buttonType.name)
            writeParcelable(event, flags)
            writeString(textWithSkus)
            writeInt(if (enabled) 1 else 0)
            writeString(toggle)
        }
    }

    companion object CREATOR : Parcelable.Creator<ButtonData> {
        override fun createFromParcel(parcel: Parcel): ButtonData {
            // text and textWithSkus must be non-null when read back, while event and toggle may be
            // null.
            return ButtonData(
                parcel.readString()!!,
                ButtonType.valueOf(parcel.readString()!!),
                parcel.readParcelable(ButtonData::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ButtonData?> {
            return arrayOfNulls(size)
        }
    }

    enum class ButtonType {
        GOLD,
        GOLD_OUTLINE,
        BLUE,
        BLUE_OUTLINE
    }
}
