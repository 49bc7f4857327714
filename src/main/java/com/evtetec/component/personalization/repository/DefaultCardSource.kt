/*
 * Fills every CardSource method with the shared reactive helpers defaultMaybe, defaultObservable
 * and defaultCompletable, whose type arguments are inferred from the declared return types. The
 * component data argument is never read, so each call returns the same kind of stream whatever
 * card is passed.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ProgressUpdates
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import reactive.defaultCompletable
import reactive.defaultMaybe
import reactive.defaultObservable

class DefaultCardSource : CardSource {
    override fun loadCard(componentData: ComponentData<*>): Maybe<ProgressValue> = defaultMaybe()
    override fun observeCards(): Observable<ProgressUpdates> = defaultObservable()
    override fun addAction(componentData: ComponentData<*>): Completable = defaultCompletable()
    override fun removeAction(componentData: ComponentData<*>): Completable = defaultCompletable()
}
