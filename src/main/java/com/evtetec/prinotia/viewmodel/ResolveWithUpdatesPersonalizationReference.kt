/*
 * Adapts the factory's personalization update for a single resolved component into a plain
 * function returning a Single, with all work done by the factory.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single

internal class ResolveWithUpdatesPersonalizationReference(
    private val receiver: PrinoTiaResultFactory
) : (ComponentData<out ComponentDetail>) -> Single<ComponentData<out ComponentDetail>> {

    override fun invoke(p0: ComponentData<out ComponentDetail>): Single<ComponentData<out ComponentDetail>> {
        return receiver.updateWithPersonalization(resolvedComponent = p0)
    }

}
