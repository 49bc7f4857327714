package com.evtetec.library.torsarex.view

import pinwheel.CardEvent

/**
 * When connected to upstream CardTapped it will return the tapped card's data.
 */
internal object CardTappedEventToData : (CardEvent.CardTappedEvent<*>) -> Any? {
    override fun invoke(cardEvent: CardEvent.CardTappedEvent<*>): Any? {
        // The payload is untyped and may be null; downstream code must check its type.
        return cardEvent.data
    }
}
