package app.cards2

import android.os.Parcelable
import com.appboy.models.cards.Card
import app.events.ComponentEvent

/**
 * A CardSource generates Cards for a given event.
 */
interface CardSource : Parcelable {
    /**
     * Sources are Parcelable, so implementations must be writable to a Parcel.
     */
    fun cardsForEvent(event: ComponentEvent): List<Card>
}
