/*
 * Defines three image-card variants, Promoted, Premium and Demoted, under one sealed base. All
 * three share one constructor shape and expose their private fields through overridden component
 * properties. The base class sends actions by passing this card to dataActionObservable or
 * detailActionObservable. withText rebuilds any variant through its data-class copy. Each variant
 * writes itself to a Parcel in a fixed field order, and its CREATOR reads that order back.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ImageCardComponent
import com.evtetec.commerce.prism.components.PurchaseComponent
import com.evtetec.commerce.prism.components.dataActionObservable
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.prism.card.ComponentData
import com.evtetec.purchase.StoreProduct
import io.reactivex.Observable

/**
 * Base class for [ImageCardComponent]s.
 */
sealed class BaseImageCardAdapter(
    private val cardId: String = "",
    override val tags: List<String> = emptyList()
) : BaseComponentDetail(), TextStyle, ActionHost, PurchaseComponent, ImageCardComponent {

    /**
     * Every variant calls the base constructor with no arguments, so cardId is always empty here.
     * Each variant overrides title with its own id.
     */
    override val title: String
        get() = cardId

    /**
     * This is a body property, so it is neither a constructor parameter nor written by any
     * writeToParcel. A card from createFromParcel or from withText's copy starts with null again.
     */
    override var product: StoreProduct? = null

    /**
     * Passes this card as the host, along with the caller's data and action string, to
     * dataActionObservable.
     */
    override fun dispatchAction(data: ComponentData, action: String): Observable<*> =
        dataActionObservable(this, data, action)

    /**
     * Returns a copy of this card with the given text and enabled state.
     */
    fun withText(enabled: Boolean, text: String): BaseImageCardAdapter = when (this) {
        is BaseImageCardAdapter.Promoted -> copy(text = text, enabled = enabled)
        is BaseImageCardAdapter.Premium -> copy(text = text, enabled = enabled)
        is BaseImageCardAdapter.Demoted -> copy(text = text, enabled = enabled)
    }

    /**
     * It is open, so a variant may supply its own default; here it forwards this card and the
     * given component to detailActionObservable. The return type allows null.
     */
    open fun buildDefaultAction(component: BaseComponentDetail, action: String): Observable<*>? =
        detailActionObservable(this, component, action)

    /**
     * Basic implementation of [ImageCardComponent].
     */
    data class Promoted(
        private val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        private val textWithSkus: String = text,
        private val topMargin: Float = 0f,
        private val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        private val event: ScreenNavigation? = null,
        private val sku: String? = null,
        private val enabled: Boolean = event?.purchaseSku == null
    ) : BaseImageCardAdapter() {

        // Overrides the base title, which would be empty, with this card's id.
        override val title: String
            get() = id

        // Exposes the sku, which is null unless the caller gave one; label2 below exposes
        // textWithSkus, which defaults to text.
        override val label: String?
            get() = sku

        override val label2: String
            get() = textWithSkus

        override val textSize: Float
            get() = topMargin

        override val lineSpacing: Float
            get() = bottomMargin

        // Reports the enabled flag, which defaults to true only when event is null or its
        // purchaseSku is null. For example, a card built with an event whose purchaseSku is set
        // reports false, unless enabled is passed explicitly, as withText does.
        override val isBold: Boolean
            get() = enabled

        override val screen: ScreenNavigation?
            get() = event

        // Zero because the parcel holds no file descriptors.
        override fun describeContents(): Int = 0

        // This order is the wire format. createFromParcel reads the same ten values in the same
        // sequence, so adding or reordering a field means changing both in step.
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(id)
            writeString(text)
            // Written inline with no null marker, so the reader calls TextAppearance.CREATOR
            // directly rather than readParcelable.
            textAppearance.writeToParcel(out, flags)
            writeString(textWithSkus)
            writeFloat(topMargin)
            writeFloat(bottomMargin)
            writeString(toggleOption)
            // writeParcelable records the concrete class before the body, so readParcelable can
            // restore a null event or the exact ScreenNavigation type.
            writeParcelable(event, flags)
            writeString(sku)
            // Stored as 1 or 0; the reader treats any non-zero value as true.
            writeInt(if (enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promoted> = object : Parcelable.Creator<Promoted> {

                override fun newArray(size: Int): Array<Promoted?> = arrayOfNulls(size)

                // With the receiver bound to the parcel, each read consumes the next value in
                // writeToParcel's order. The stored enabled flag is passed explicitly, which
                // bypasses the constructor default.
                override fun createFromParcel(parcel: Parcel): Promoted = with(parcel) {
                    return Promoted(
                        id = readString(),
                        text = readString(),
                        textAppearance = TextAppearance.CREATOR.createFromParcel(parcel),
                        textWithSkus = readString(),
                        topMargin = readFloat(),
                        bottomMargin = readFloat(),
                        toggleOption = readString(),
                        event = readParcelable<ScreenNavigation>(Promoted::class.java.classLoader),
                        sku = readString(),
                        enabled = readInt() != 0
                    )
                }
            }
        }
    }

    /**
     * Basic implementation of [ImageCardComponent].
     */
    data class Premium(
        private val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        private val textWithSkus: String = text,
        private val topMargin: Float = 0f,
        private val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        private val event: ScreenNavigation? = null,
        private val sku: String? = null,
        private val enabled: Boolean = event?.purchaseSku == null
    ) : BaseImageCardAdapter() {

        /**
         * Premium mirrors Promoted field for field, including the getter mapping and parcel
         * layout. Only the type that CREATOR and withText produce differs.
         */
        override val title: String
            get() = id

        override val label: String?
            get() = sku

        override val label2: String
            get() = textWithSkus

        override val textSize: Float
            get() = topMargin

        override val lineSpacing: Float
            get() = bottomMargin

        override val isBold: Boolean
            get() = enabled

        override val screen: ScreenNavigation?
            get() = event

        override fun describeContents(): Int = 0

        /**
         * Keep this ten-value order identical to Premium.CREATOR below, or every later read would
         * return the wrong field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(id)
            writeString(text)
            textAppearance.writeToParcel(out, flags)
            writeString(textWithSkus)
            writeFloat(topMargin)
            writeFloat(bottomMargin)
            writeString(toggleOption)
            writeParcelable(event, flags)
            writeString(sku)
            writeInt(if (enabled) 1 else 0)
        }

        companion object {
            /**
             * Each variant has its own CREATOR, so a parcel written by a Premium card is rebuilt
             * as Premium.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Premium> = object : Parcelable.Creator<Premium> {

                override fun newArray(size: Int): Array<Premium?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Premium = with(parcel) {
                    return Premium(
                        id = readString(),
                        text = readString(),
                        textAppearance = TextAppearance.CREATOR.createFromParcel(parcel),
                        textWithSkus = readString(),
                        topMargin = readFloat(),
                        bottomMargin = readFloat(),
                        toggleOption = readString(),
                        event = readParcelable<ScreenNavigation>(Premium::class.java.classLoader),
                        sku = readString(),
                        enabled = readInt() != 0
                    )
                }
            }
        }
    }

    /**
     * Basic implementation of [ImageCardComponent].
     */
    data class Demoted(
        private val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        private val textWithSkus: String = text,
        private val topMargin: Float = 0f,
        private val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        private val event: ScreenNavigation? = null,
        private val sku: String? = null,
        private val enabled: Boolean = event?.purchaseSku == null
    ) : BaseImageCardAdapter() {

        /**
         * Demoted repeats the same getter mapping, so a change to one variant's properties has to
         * be copied to the other two to keep them consistent.
         */
        override val title: String
            get() = id

        override val label: String?
            get() = sku

        override val label2: String
            get() = textWithSkus

        override val textSize: Float
            get() = topMargin

        override val lineSpacing: Float
            get() = bottomMargin

        override val isBold: Boolean
            get() = enabled

        override val screen: ScreenNavigation?
            get() = event

        override fun describeContents(): Int = 0

        /**
         * Must stay in sync with Demoted.CREATOR, because a mismatch shifts every read that
         * follows it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(id)
            writeString(text)
            textAppearance.writeToParcel(out, flags)
            writeString(textWithSkus)
            writeFloat(topMargin)
            writeFloat(bottomMargin)
            writeString(toggleOption)
            writeParcelable(event, flags)
            writeString(sku)
            writeInt(if (enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Demoted> = object : Parcelable.Creator<Demoted> {

                override fun newArray(size: Int): Array<Demoted?> = arrayOfNulls(size)

                // Uses Demoted's class loader to resolve the ScreenNavigation class stored in the
                // parcel.
                override fun createFromParcel(parcel: Parcel): Demoted = with(parcel) {
                    return Demoted(
                        id = readString(),
                        text = readString(),
                        textAppearance = TextAppearance.CREATOR.createFromParcel(parcel),
                        textWithSkus = readString(),
                        topMargin = readFloat(),
                        bottomMargin = readFloat(),
                        toggleOption = readString(),
                        event = readParcelable<ScreenNavigation>(Demoted::class.java.classLoader),
                        sku = readString(),
                        enabled = readInt() != 0
                    )
                }
            }
        }
    }

}
