/*
 * Contract for running an action on a card's component data, reported as a Completable.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable

interface CardActionSource {
    fun getCardAction(componentData: ComponentData<*>): Completable
}
