/*
 * Holds one text block's content, alignment, appearance, margins and flags, and moves it through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel visit the same fields in the same
 * order, so adding, removing or reordering a field means changing both together. The class also
 * returns id as title and actionUrl as url for the interfaces it implements.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ToggleComponent as ToggleOptionProvider
import com.evtetec.commerce.prism.components.UrlProvider
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.commerce.prism.components.toUriObservable
import com.evtetec.prism.card.ComponentData

/**
 * textWithReplacements defaults to text, so a caller that passes only text gets the same string in
 * both properties. firstItem, actionUrl and toggleOption have no defaults and must always be
 * given.
 */
data class PrismTextData(
    override val id: String = "",
    val text: String,
    val textAlign: TextAlign = TextAlign.CENTER,
    val textAppearance: TextAppearance = TextAppearance.T30,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    val sideMargin: Float = 0f,
    val textWithReplacements: String = text,
    val spannableStringBuilder: CharSequence? = null,
    val firstItem: Boolean,
    val partOfGroup: Boolean = false,
    val actionUrl: String?,
    override val toggleOption: String?,
    override val tags: List<String> = listOf(),
) : BaseComponentDetail(), UrlProvider, ToggleOptionProvider, Parcelable {
    override val title = id
    override val url: String? get() = actionUrl
    fun toComponent(componentData: ComponentData<*>) = toUriObservable(data = componentData)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        // TextAlign and TextAppearance write themselves here and are read back through their own
        // CREATOR objects at the matching position.
        textAlign.writeToParcel(parcel, flags)
        textAppearance.writeToParcel(parcel, flags)
        parcel.writeFloat(topMargin)
        parcel.writeFloat(bottomMargin)
        parcel.writeFloat(sideMargin)
        parcel.writeString(textWithReplacements)
        // TextUtils writes the CharSequence along with span information when it is Spanned.
        // CHAR_SEQUENCE_CREATOR reads it back, and a null value comes back as null.
        TextUtils.writeToParcel(spannableStringBuilder, parcel, flags)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (firstItem) 1 else 0)
        parcel.writeInt(if (partOfGroup) 1 else 0)
        parcel.writeString(actionUrl)
        parcel.writeString(toggleOption)
        parcel.writeStringList(tags)
    }

    override fun describeContents() = 0

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<PrismTextData> {
            // The !! calls hold because id, text and textWithReplacements are non-null properties
            // written as strings. actionUrl and toggleOption may come back null.
            override fun createFromParcel(parcel: Parcel) = PrismTextData(
                id = parcel.readString()!!,
                text = parcel.readString()!!,
                textAlign = TextAlign.CREATOR.createFromParcel(parcel),
                textAppearance = TextAppearance.CREATOR.createFromParcel(parcel),
                topMargin = parcel.readFloat(),
                bottomMargin = parcel.readFloat(),
                sideMargin = parcel.readFloat(),
                textWithReplacements = parcel.readString()!!,
                spannableStringBuilder = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                firstItem = parcel.readInt() != 0,
                partOfGroup = parcel.readInt() != 0,
                actionUrl = parcel.readString(),
                toggleOption = parcel.readString(),
                tags = parcel.createStringArrayList()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PrismTextData?>(size)
        }
    }
}
