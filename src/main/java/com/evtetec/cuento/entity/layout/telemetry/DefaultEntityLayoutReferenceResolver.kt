/*
 * Resolves a layout's entity reference from its header. A null header, or header content that is
 * null, yields null; otherwise the content is turned into a typed reference.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.asTypedReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.contentOf

internal class DefaultEntityLayoutReferenceResolver() : EntityLayoutReferenceResolver {
    override fun resolveReference(layout: Layout): EntityRef.EntityReference<*>? =
        layout
            .header
            ?.let { it.contentOf()?.asTypedReference() }
}
