package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import hs.a_2

/**
 * Looks up the card action for one component's data.
 */
interface CardActionSource {
    fun getCardAction(componentData: ComponentData<*>): a_2
}
