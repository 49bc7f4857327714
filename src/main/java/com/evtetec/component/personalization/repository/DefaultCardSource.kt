package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ProgressUpdates
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import hs.a_2
import hs.j_2
import hs.p_2
import reactive.defaultCompletable
import reactive.defaultMaybe
import reactive.defaultObservable

/**
 * Fallback CardSource: every method ignores the component data and returns the matching reactive
 * default, so add and remove behave alike.
 */
class DefaultCardSource : CardSource {
    override fun loadCard(componentData: ComponentData<*>): j_2<ProgressValue> = defaultMaybe()
    override fun observeCards(): p_2<ProgressUpdates> = defaultObservable()
    override fun addAction(componentData: ComponentData<*>): a_2 = defaultCompletable()
    override fun removeAction(componentData: ComponentData<*>): a_2 = defaultCompletable()
}
