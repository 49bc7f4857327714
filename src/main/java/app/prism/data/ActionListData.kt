/*
 * Immutable component that holds a required left promo tile, an optional right tile, an optional
 * separator string, a display type and tags. It is written to an Android Parcel and rebuilt by
 * ActionListDataCreator. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read back strictly in sequence. The CREATOR field exposes the creator under
 * the name Android looks up.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.CommerceActionListDataType as ActionListDataType

data class ActionListData(
    override val id: String = "",
    val buttonLeft: PromoTile,
    val buttonRight: PromoTile? = null,
    val separator: String? = null,
    val type: ActionListDataType = ActionListDataType.DEFAULT,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail() {

    override fun id(): String {
        return id
    }

    override fun tags(): List<String> {
        return tags
    }

    override fun toString(): String {
        return "PrismActionListData(id=$id, buttonLeft=$buttonLeft, buttonRight=$buttonRight, separator=$separator, type=$type, tags=$tags)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(buttonLeft, flags)
        out.writeParcelable(buttonRight, flags)
        out.writeString(separator)
        // The type is stored by its constant name and restored with valueOf, so renaming a
        // constant makes older parcels fail on read with IllegalArgumentException.
        out.writeString(type.name)
        out.writeStringList(tags)
    }

    class ActionListDataCreator : Parcelable.Creator<ActionListData> {

        override fun createFromParcel(parcel: Parcel): ActionListData {
            // A null id or left tile read here throws from the !! operators, while the right tile
            // and separator may come back null.
            return ActionListData(
                parcel.readString()!!,
                parcel.readParcelable(ActionListData::class.java.classLoader)!!,
                parcel.readParcelable(ActionListData::class.java.classLoader),
                parcel.readString(),
                ActionListDataType.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ActionListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionListData> = ActionListDataCreator()
    }
}
