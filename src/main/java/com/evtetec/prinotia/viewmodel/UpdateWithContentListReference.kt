package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single

/**
 * Bound reference to [PrinoTiaResultFactory.updateWithContent] for a list of components,
 * used in the post-processing decoration.
 */
internal class UpdateWithContentListReference(
    private val receiver: PrinoTiaResultFactory
) : (List<ComponentData<out ComponentDetail>>) -> Single<List<ComponentData<out ComponentDetail>>> {
    override fun invoke(p0: List<ComponentData<out ComponentDetail>>): Single<List<ComponentData<out ComponentDetail>>> {
        // The resolvedComponents name picks the list version of updateWithContent, not the
        // single-component one taking resolvedComponent.
        return receiver.updateWithContent(resolvedComponents = p0)
    }
}
