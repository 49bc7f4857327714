package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ProgressUpdates
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import hs.a_2
import hs.j_2
import hs.p_2

/**
 * Adds or removes a card action, loads one progress value, and streams progress updates.
 */
interface CardSource {
    fun addAction(componentData: ComponentData<*>): a_2
    fun removeAction(componentData: ComponentData<*>): a_2
    fun loadCard(componentData: ComponentData<*>): j_2<ProgressValue>
    fun observeCards() : p_2<ProgressUpdates>
}
