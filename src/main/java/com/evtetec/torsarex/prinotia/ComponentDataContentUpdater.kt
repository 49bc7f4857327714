/*
 * Implements ContentMerger by putting resolved content into card data; any other kind of component
 * data comes back as the same object.
 */
package com.evtetec.torsarex.prinotia

import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * applies resolved content to ComponentData objects
 */
class ComponentDataContentUpdater: ContentMerger {
    override fun <Detail: ComponentDetail, Data: ComponentData<out Detail>> applyContent(componentData: Data, content: EntityRef.EntityInstance<*>): Data {
        // Only CardData gets its content replaced, through a copy, and the result is cast back to
        // the caller's Data type.
        return when (componentData) {
            is ComponentData.CardData<*> -> componentData.copy(content = content)
            else -> componentData
        } as Data
    }
}
