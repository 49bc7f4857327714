package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentDetail

/**
 * Generic [ComponentDetail] filtering interface.
 *
 */
fun interface ComponentDetailFilter {

    /**
     * Validates the given [ComponentDetail] parameter [detail] is within client filtering
     * requirements.
     */
    fun isDetailEligible(detail: ComponentDetail): Boolean
}
