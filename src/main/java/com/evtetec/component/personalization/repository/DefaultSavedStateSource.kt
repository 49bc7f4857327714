/*
 * Implements SavedStateSource by returning defaultSingle for every component, without reading the
 * component data.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import reactive.defaultSingle

class DefaultSavedStateSource : SavedStateSource {
    override fun isSaved(componentData: ComponentData<*>): Single<Boolean> = defaultSingle()
}
