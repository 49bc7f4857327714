/*
 * Contract answering, as a one-value Single, whether given component data is saved.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface SavedStateSource {
    fun isSaved(componentData: ComponentData<*>): Single<Boolean>
}
