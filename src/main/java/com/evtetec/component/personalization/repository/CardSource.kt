/*
 * Contract for card state: adding and removing actions complete without a value, loadCard may
 * yield a ProgressValue or nothing through Maybe, and observeCards streams ProgressUpdates over
 * time.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ProgressUpdates
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface CardSource {
    fun addAction(componentData: ComponentData<*>): Completable
    fun removeAction(componentData: ComponentData<*>): Completable
    fun loadCard(componentData: ComponentData<*>): Maybe<ProgressValue>
    fun observeCards() : Observable<ProgressUpdates>
}
