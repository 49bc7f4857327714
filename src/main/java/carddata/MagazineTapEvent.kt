package carddata

import app.content5.ContentItem
import com.solrotix.application.pinwheel.model.MagazineTapType
import pinwheel.CardEvent

/**
 * A tap on one of a magazine card's actions: the card, and what the tap asks for.
 */
data class MagazineTapEvent(val cardData: ContentItem, val tapType: MagazineTapType) {
    /** The tap as the card list reports it. */
    fun toAdapterItem(): CardEvent = CardEvent.CardTappedEvent(this)
}
