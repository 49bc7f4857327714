/*
 * Passes each component to the factory's updateWithContent, as a function usable in stream
 * operators.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

internal class UpdateWithContentReference(
    private val receiver: PrinoTiaResultFactory
) : (ComponentData<*>) -> Single<ComponentData<*>> {
    override fun invoke(p1: ComponentData<*>) = receiver.updateWithContent(p1)
}
