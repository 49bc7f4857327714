/*
 * Wraps a resolved component in a component-update feed action whose id is taken from the
 * component's own detail and whose data is the component itself.
 */
package com.evtetec.prinotia.viewmodel

import card.update.CardUpdate
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal object ObserveVariantUpdatesMapper : (ComponentData<out ComponentDetail>) -> FeedAction {

    override fun invoke(resolvedComponent: ComponentData<out ComponentDetail>): FeedAction =
        FeedAction.ComponentUpdateResult(
            update = CardUpdate.UpdateComponent(
                id = resolvedComponent.detail.id,
                data = resolvedComponent
            )
        )

}
