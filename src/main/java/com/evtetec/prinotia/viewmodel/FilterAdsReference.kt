/*
 * Wraps a factory so its ad filtering can be passed as a function from a component list to a
 * Single of the filtered list.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single

/**
 * Bound reference to [PrinoTiaResultFactory.filterAds], used in the post-processing decoration.
 */
internal class FilterAdsReference(
    private val receiver: PrinoTiaResultFactory
) : (List<ComponentData<out ComponentDetail>>) -> Single<List<ComponentData<out ComponentDetail>>> {
    override fun invoke(p0: List<ComponentData<out ComponentDetail>>): Single<List<ComponentData<out ComponentDetail>>> {
        // The result comes entirely from the factory.
        return receiver.filterAds(p0)
    }
}
