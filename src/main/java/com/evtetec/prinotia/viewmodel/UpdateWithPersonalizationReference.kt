/*
 * Passes each component to the factory's updateWithPersonalization, as a function usable in stream
 * operators.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

internal class UpdateWithPersonalizationReference(
    private val receiver: PrinoTiaResultFactory
) : (ComponentData<*>) -> Single<ComponentData<*>> {
    override fun invoke(p1: ComponentData<*>) = receiver.updateWithPersonalization(p1)
}
