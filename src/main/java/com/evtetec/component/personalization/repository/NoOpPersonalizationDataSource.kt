package com.evtetec.component.personalization.repository

import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.prism.card.ComponentData
import reactive.Empty

/**
 * A PersonalizationDataSource that does nothing.
 *
 * Useful for when a personalization repository wants to be instantiated but without any data.
 */
class NoOpPersonalizationDataSource : PersonalizationDataSource {
    /**
     * Nothing is saved, removed or emitted. Every method returns a value from Empty and never
     * reads componentData.
     */
    override fun addComponent(componentData: ComponentData<*>): io.reactivex.Completable = Empty.completable()

    override fun canDownloadComponent(componentData: ComponentData<*>): io.reactivex.Single<Boolean> = Empty.single()

    override fun removeComponent(componentData: ComponentData<*>): io.reactivex.Completable = Empty.completable()

    override fun componentEvents(): io.reactivex.Observable<BookmarkUpdate> = Empty.observable()
}
