/*
 * Holds the content and layout settings of one commerce text item and carries it across a Parcel.
 * The private constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * is the entry Android uses to rebuild an instance. Enums travel as their constant names and come
 * back through valueOf. Equality and hashing are written by hand over the same eight fields, so
 * the two stay consistent.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

/**
 * event and toggle are the only nullable fields; the rest are required, and the parcel constructor
 * treats a missing string for them as an error.
 */
class CommerceTextData(
    val text: String,
    val fontType: CommerceFontType,
    val textSize: Int,
    val textAlign: TextAlign,
    val topMargin: Float,
    val bottomMargin: Float,
    override val event: CommerceAction?,
    override val toggle: String?
) : BaseScreenItem(), ScreenItem, Parcelable {

    override val viewType: ScreenItemViewType
        get() = ScreenItemViewType.SCREEN_COMMERCE_TEXT_VIEW_TYPE

    /**
     * Reads must mirror writeToParcel field for field. A null string for text or either enum name
     * fails the !! check, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        fontType = CommerceFontType.valueOf(parcel.readString()!!),
        textSize = parcel.readInt(),
        textAlign = TextAlign.valueOf(parcel.readString()!!),
        topMargin = parcel.readFloat(),
        bottomMargin = parcel.readFloat(),
        event = parcel.readParcelable(CommerceTextData::class.java.classLoader),
        toggle = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            // The enum name is written, not fontCode: ROBOTO_BOLD goes out as "ROBOTO_BOLD", which
            // is what valueOf needs when reading back.
            writeString(fontType.name)
            writeInt(textSize)
            writeString(textAlign.name)
            writeFloat(topMargin)
            writeFloat(bottomMargin)
            writeParcelable(event, flags)
            writeString(toggle)
        }
    }

    /**
     * Floats are compared with compareTo so that NaN equals NaN and 0.0f differs from -0.0f,
     * matching the Float.hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommerceTextData) return false

        return text == other.text &&
            fontType == other.fontType &&
            textSize == other.textSize &&
            textAlign == other.textAlign &&
            topMargin.compareTo(other.topMargin) == 0 &&
            bottomMargin.compareTo(other.bottomMargin) == 0 &&
            event == other.event &&
            toggle == other.toggle
    }

    /**
     * Combines the same fields equals checks with multiplier 31, counting a null event or toggle
     * as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + fontType.hashCode()
        result = 31 * result + textSize
        result = 31 * result + textAlign.hashCode()
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (toggle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommerceTextData(text=$text, fontType=$fontType, textSize=$textSize, textAlign=$textAlign, topMargin=$topMargin, bottomMargin=$bottomMargin, event=$event, toggle=$toggle)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommerceTextData> {
            override fun createFromParcel(parcel: Parcel): CommerceTextData {
                return CommerceTextData(parcel)
            }

            override fun newArray(size: Int): Array<CommerceTextData?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Pairs each font with its name string in fontCode; parceled on its own it still writes the
     * constant name, not fontCode, and reads it back with valueOf.
     */
    enum class CommerceFontType(
        val fontCode: String
    ) : Parcelable {
        ROBOTO_REGULAR("Roboto-Regular"),
        ROBOTO_BLACK("Roboto-Black"),
        ROBOTO_MEDIUM("Roboto-Medium"),
        ROBOTO_BOLD("Roboto-Bold"),
        ROBOTO("Roboto");

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<CommerceFontType> {
            override fun createFromParcel(parcel: Parcel): CommerceFontType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CommerceFontType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
