package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import hs.w_2
import reactive.defaultSingle

/**
 * Fallback that ignores the component and returns the default saved-state result.
 */
class DefaultSavedStateSource : SavedStateSource {
    override fun isSaved(componentData: ComponentData<*>): w_2<Boolean> = defaultSingle()
}
