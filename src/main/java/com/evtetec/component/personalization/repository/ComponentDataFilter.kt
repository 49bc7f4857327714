package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData

/**
 * Filtering interface for [ComponentData].
 */
fun interface ComponentDataFilter {

    /**
     * Returns true if the given [ComponentData] parameter [data] is eligible.
     */
    fun isDataEligible(data: ComponentData<*>): Boolean
}
