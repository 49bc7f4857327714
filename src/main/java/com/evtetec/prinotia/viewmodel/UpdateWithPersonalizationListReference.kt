package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single

/**
 * Bound reference to [PrinoTiaResultFactory.updateWithPersonalization] for a list of components,
 * used in the post-processing decoration.
 */
internal class UpdateWithPersonalizationListReference(
    private val receiver: PrinoTiaResultFactory
) : (List<ComponentData<out ComponentDetail>>) -> Single<List<ComponentData<out ComponentDetail>>> {
    override fun invoke(p0: List<ComponentData<out ComponentDetail>>): Single<List<ComponentData<out ComponentDetail>>> {
        // The named resolvedComponents argument selects the list overload, not the
        // single-component updateWithPersonalization that takes resolvedComponent.
        return receiver.updateWithPersonalization(resolvedComponents = p0)
    }
}
