package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.model.core.EntityRef
import com.evtetec.model.entity.layout.Layout

/**
 * Resolves a typed [EntityRef.EntityReference] for a layout.
 */
interface EntityLayoutReferenceResolver {
    /**
     * Returns null when no typed reference is found for the layout.
     */
    fun resolveReference(layout: Layout): EntityRef.EntityReference<*>?
}
