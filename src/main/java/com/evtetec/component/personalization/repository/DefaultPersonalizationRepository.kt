package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.prism.card.ComponentData
import hs.p_2
import hs.w_2
import reactive.defaultObservable
import reactive.defaultSingle

/**
 * Fallback content state source that ignores the component data and returns the shared reactive
 * defaults.
 */
class DefaultPersonalizationRepository : ContentStateSource {
    override fun loadContentState(componentData: ComponentData<*>): w_2<Any> = defaultSingle()
    override fun observeContentState(): p_2<ContentState> = defaultObservable()
}
