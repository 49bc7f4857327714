package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * A legacy commerce button: its text (textWithMarkup keeps the sku placeholders), whether it shows,
 * its style and where a tap leads. pricesResolved turns true once the placeholders hold prices.
 */
data class LegacyButtonData(
    override val id: String,
    val text: String,
    val textWithMarkup: String = text,
    val visible: Boolean = true,
    val buttonType: ButtonType = ButtonType.GOLD,
    val screenNavigation: ScreenNavigation,
    val pricesResolved: Boolean = false,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail(), ActionHost {

    enum class ButtonType {
        GOLD,
        GOLD_OUTLINE,
        BLUE,
        BLUE_OUTLINE,
    }

    override val title: String
        get() = id

    override val screen: ScreenNavigation
        get() = screenNavigation

    /**
     * The action a tap on the button sends for [cardData], with [text] as its detail.
     */
    fun buttonAction(cardData: ComponentData<LegacyButtonData>, text: String): Observable<ComponentAction> =
        detailActionObservable(cardData.detail, text)

    override fun describeContents(): Int = 0

    /**
     * Write order must match CREATOR's read order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(textWithMarkup)
        out.writeInt(if (visible) 1 else 0)
        out.writeString(buttonType.name)
        out.writeParcelable(screenNavigation, flags)
        out.writeInt(if (pricesResolved) 1 else 0)
        out.writeStringList(tags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LegacyButtonData> = object : Parcelable.Creator<LegacyButtonData> {
            override fun createFromParcel(parcel: Parcel) = LegacyButtonData(
                id = parcel.readString()!!,
                text = parcel.readString()!!,
                textWithMarkup = parcel.readString()!!,
                visible = parcel.readInt() != 0,
                buttonType = ButtonType.valueOf(parcel.readString()!!),
                screenNavigation = parcel.readParcelable(LegacyButtonData::class.java.classLoader)!!,
                pricesResolved = parcel.readInt() != 0,
                tags = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LegacyButtonData>(size)
        }
    }
}
