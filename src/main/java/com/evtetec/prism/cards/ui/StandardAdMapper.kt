package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.DisplayAdBinder.DisplayAdRequest
import com.evtetec.prism.card.ComponentDetail

/**
 * Maps the data domain type [ComponentDetail.Standard.AdSlot] to the view layer request
 * [DisplayAdRequest]
 */
public fun ComponentDetail.Standard.AdSlot.toAdRequest(): DisplayAdRequest {
    // Fields pass through unchanged in constructor order; pathSuffix may stay null.
    return DefaultDisplayAdBinderRequest(id, adSystem, pathSuffix, parameters, adStyle)
}
