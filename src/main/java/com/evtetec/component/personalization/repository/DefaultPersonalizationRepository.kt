/*
 * Implements ContentStateSource by returning the reactive helpers defaultSingle and
 * defaultObservable, with their type arguments inferred from the declared returns; the component
 * data is not read.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.Single
import reactive.defaultObservable
import reactive.defaultSingle

class DefaultPersonalizationRepository : ContentStateSource {
    override fun loadContentState(componentData: ComponentData<*>): Single<Any> = defaultSingle()
    override fun observeContentState(): Observable<ContentState> = defaultObservable()
}
