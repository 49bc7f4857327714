/*
 * Describes a commerce button, with its label, style, spacing, optional action and purchase SKU,
 * and moves it through a Parcel. viewType picks the promoted or demoted view type from type. The
 * enabled default asks disablingReason about the event only when an instance is built without an
 * explicit value. Parceling, copy, equals and hashCode all cover the same ten constructor fields;
 * purchaseHandler is mutable state outside that set.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.action.disablingReason
import com.evtetec.purchase.PurchaseListener

class PrismButtonData(
    val text: String,
    val type: PrismButtonType = PrismButtonType.PROMOTED,
    val textAppearance: TextAppearance = TextAppearance.T30,
    override val event: CommerceAction? = null,
    // Enabled by default only when the event yields no disabling reason
    val enabled: Boolean = event?.run { disablingReason(this) } == null,
    val textWithSkus: String = text,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    override val toggle: String? = null,
    override val sku: String? = null
) : BaseScreenItem(), Parcelable, ScreenItem, PurchasableData {

    // The when covers both PrismButtonType values, so adding a new type fails to compile until it
    // gets a view type here.
    override val viewType: ScreenItemViewType
        get() = when (type) {
            PrismButtonType.PROMOTED -> ScreenItemViewType.PRISM_BUTTON_PROMOTED_VIEW_TYPE
            PrismButtonType.DEMOTED -> ScreenItemViewType.PRISM_BUTTON_DEMOTED_VIEW_TYPE
        }

    // Set after construction. It is left out of equals, hashCode, toString, the parcel and copy,
    // so a rebuilt or copied button starts with null here.
    override var purchaseHandler: PurchaseListener? = null

    // enabled is read from the parcel rather than recomputed, so disablingReason is not consulted
    // again on the receiving side; field order must match writeToParcel.
    private constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        type = PrismButtonType.valueOf(parcel.readString()!!),
        textAppearance = TextAppearance.valueOf(parcel.readString()!!),
        event = parcel.readParcelable(PrismButtonData::class.java.classLoader),
        enabled = parcel.readInt() != 0,
        textWithSkus = parcel.readString()!!,
        topMargin = parcel.readFloat(),
        bottomMargin = parcel.readFloat(),
        toggle = parcel.readString(),
        sku = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(type.name)
            writeString(textAppearance.name)
            writeParcelable(event, flags)
            // The flag is stored as an int: true becomes 1, and the reader treats any nonzero
            // value as true.
            writeInt(if (enabled) 1 else 0)
            writeString(textWithSkus)
            writeFloat(topMargin)
            writeFloat(bottomMargin)
            writeString(toggle)
            writeString(sku)
        }
    }

    enum class PrismButtonType {
        PROMOTED,
        DEMOTED
    }

    // Mirrors a data class copy, with every parameter defaulting to the current value. Changing
    // only event keeps the old enabled instead of re-running disablingReason, so copying a
    // disabled button with a new event still yields enabled = false.
    fun copy(
        text: String = this.text,
        type: PrismButtonType = this.type,
        textAppearance: TextAppearance = this.textAppearance,
        event: CommerceAction? = this.event,
        enabled: Boolean = this.enabled,
        textWithSkus: String = this.textWithSkus,
        topMargin: Float = this.topMargin,
        bottomMargin: Float = this.bottomMargin,
        toggle: String? = this.toggle,
        sku: String? = this.sku
    ): PrismButtonData = PrismButtonData(
        text = text,
        type = type,
        textAppearance = textAppearance,
        event = event,
        enabled = enabled,
        textWithSkus = textWithSkus,
        topMargin = topMargin,
        bottomMargin = bottomMargin,
        toggle = toggle,
        sku = sku
    )

    // Floats use compareTo so NaN matches NaN, consistent with Float.hashCode; purchaseHandler
    // takes no part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrismButtonData) return false

        return text == other.text &&
            type == other.type &&
            textAppearance == other.textAppearance &&
            event == other.event &&
            enabled == other.enabled &&
            textWithSkus == other.textWithSkus &&
            topMargin.compareTo(other.topMargin) == 0 &&
            bottomMargin.compareTo(other.bottomMargin) == 0 &&
            toggle == other.toggle &&
            sku == other.sku
    }

    // Hashes the same ten fields as equals with multiplier 31, counting enabled as 1 or 0 and a
    // null event, toggle or sku as 0.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + textAppearance.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + textWithSkus.hashCode()
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        result = 31 * result + (toggle?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrismButtonData(text=$text, type=$type, textAppearance=$textAppearance, event=$event, enabled=$enabled, textWithSkus=$textWithSkus, topMargin=$topMargin, bottomMargin=$bottomMargin, toggle=$toggle, sku=$sku)"
    }

    // Rebuilds instances through the private parcel constructor; @JvmField exposes CREATOR as the
    // static field Android looks up.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrismButtonData> {
            override fun createFromParcel(parcel: Parcel): PrismButtonData {
                return PrismButtonData(parcel)
            }

            override fun newArray(size: Int): Array<PrismButtonData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
