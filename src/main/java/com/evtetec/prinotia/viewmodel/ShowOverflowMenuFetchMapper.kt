/*
 * Turns an updated component into a single that applies fetched content to it through the
 * component mapper.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.prism.card.ComponentData
import io.reactivex.SingleSource
import io.reactivex.Maybe

internal class ShowOverflowMenuFetchMapper(
    private val fetchContent: Maybe<out EntityRef.EntityInstance<out Identifiable>>,
    private val factory: PrinoTiaResultFactory
) : (ComponentData<*>) -> SingleSource<out ComponentData<*>> {
    /**
     * A fetch error and an empty fetch both end in the unchanged component, because
     * onErrorComplete turns errors into completion and toSingle supplies the default.
     */
    override fun invoke(updatedComponent: ComponentData<*>): SingleSource<out ComponentData<*>> =
        fetchContent.onErrorComplete()
            .map(ShowOverflowMenuComponentMapper(factory, updatedComponent))
            .toSingle(updatedComponent)
}
