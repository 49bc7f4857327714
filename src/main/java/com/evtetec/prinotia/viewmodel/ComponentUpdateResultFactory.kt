package com.evtetec.prinotia.viewmodel

import com.evtetec.prinotia.viewmodel.repository.componentupdates.ComponentUpdate

internal object ComponentUpdateResultFactory : (ComponentUpdate) -> FeedAction.ComponentUpdateResult {
    /**
     * Wraps the update unchanged. Stateless, so one shared instance serves all.
     */
    override fun invoke(p1: ComponentUpdate) = FeedAction.ComponentUpdateResult(p1)
}
