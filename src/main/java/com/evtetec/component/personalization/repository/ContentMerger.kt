/*
 * Contract for folding an entity instance's content into component data, returning the same Data
 * subtype that was passed in so callers keep their concrete type.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

interface ContentMerger {
    fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> applyContent(componentData: Data, content: EntityRef.EntityInstance<*>) : Data
}
