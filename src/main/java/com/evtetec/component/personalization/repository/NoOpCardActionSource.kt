/*
 * Satisfies CardActionSource without acting on anything: getCardAction returns Empty.completable()
 * whatever componentData it is given.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import reactive.Empty

/**
 * A [CardActionSource] that does nothing.
 *
 */
class NoOpCardActionSource : CardActionSource {
    override fun getCardAction(componentData: ComponentData<*>): io.reactivex.Completable = Empty.completable()
}
