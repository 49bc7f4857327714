package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import hs.w_2

/**
 * Reports whether the given component is currently saved.
 */
interface SavedStateSource {
    fun isSaved(componentData: ComponentData<*>): w_2<Boolean>
}
