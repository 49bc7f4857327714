package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.prism.card.ComponentData
import hs.p_2
import hs.w_2

/**
 * Content state for one component loaded on demand, plus a stream of state updates.
 */
interface ContentStateSource {
    fun loadContentState(componentData: ComponentData<*>) : w_2<Any>

    fun observeContentState() : p_2<ContentState>
}
