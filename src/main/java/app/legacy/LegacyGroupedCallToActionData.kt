/*
 * Holds a parcelable grouped call-to-action component. It has a title, an optional subtitle, and
 * two optional legal texts, each with an optional navigation event. Its button's navigation serves
 * as the host's screen. Being a data class, it gets equals, hashCode and toString generated over
 * the constructor fields. dispatchAction passes the component and action to
 * toComponentActionObservable and returns that Observable.
 */
package app.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

data class LegacyGroupedCallToActionData(override val id: String,
                                         override val title: String,
                                         val subTitle: String?,
                                         val legal1: String?,
                                         val legal2: String?,
                                         val groupedCallToActionButton: LegacyButtonData,
                                         val legal1Event: ScreenNavigation?,
                                         val legal2Event: ScreenNavigation?,
                                         override val tags: List<String>) : BaseComponentDetail(),
                                                                            ActionHost {

    /**
     * Captured once when the object is built, so screen returns this stored value and never reads
     * the button again.
     */
    private val buttonEvent: ScreenNavigation = groupedCallToActionButton.screenNavigation

    override val screen: ScreenNavigation
        get() = buttonEvent

    fun dispatchAction(component: ComponentData<*>, action: String): Observable<out Any> =
            toComponentActionObservable(component, action)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(legal1)
        out.writeString(legal2)
        // The button writes its fields inline rather than through writeParcelable.
        // createFromParcel must therefore read it back with LegacyButtonData.CREATOR at this same
        // position.
        groupedCallToActionButton.writeToParcel(out, flags)
        // writeParcelable records the event's class and also handles null, which readParcelable
        // later returns as null.
        out.writeParcelable(legal1Event, flags)
        out.writeParcelable(legal2Event, flags)
        out.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyGroupedCallToActionData> {
        /**
         * A null title is read back as an empty string instead of failing, while a null id or tags
         * throws. The class's own loader is passed to readParcelable to resolve the event types.
         */
        override fun createFromParcel(parcel: Parcel): LegacyGroupedCallToActionData =
            LegacyGroupedCallToActionData(
                            id = parcel.readString()!!,
                            title = parcel.readString().orEmpty(),
                            subTitle = parcel.readString(),
                            legal1 = parcel.readString(),
                            legal2 = parcel.readString(),
                            groupedCallToActionButton = LegacyButtonData.CREATOR.createFromParcel(parcel),
                            legal1Event = parcel.readParcelable(LegacyGroupedCallToActionData::class.java.classLoader),
                            legal2Event = parcel.readParcelable(LegacyGroupedCallToActionData::class.java.classLoader),
                            tags = parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<LegacyGroupedCallToActionData>(size)
    }
}
