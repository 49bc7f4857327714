/*
 * Contract pairing a one-shot load of untyped state for a component with a stream of ContentState
 * changes.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.Single

interface ContentStateSource {
    fun loadContentState(componentData: ComponentData<*>) : Single<Any>

    fun observeContentState() : Observable<ContentState>
}
