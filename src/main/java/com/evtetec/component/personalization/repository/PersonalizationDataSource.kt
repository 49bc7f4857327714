package com.evtetec.component.personalization.repository

import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.prism.card.ComponentData

/**
 * Personalization data source.
 *
 */
interface PersonalizationDataSource {

    /**
     * Adds [ComponentData] to be saved.
     *
     * Returns RxJava Completable.
     */
    fun addComponent(componentData: ComponentData<*>): io.reactivex.Completable

    /**
     * Adds [ComponentData] to be removed.
     *
     * Returns RxJava Completable.
     */
    fun removeComponent(componentData: ComponentData<*>): io.reactivex.Completable

    /**
     * Returns an RxJava Observable that pushes over the stored component updates.
     *
     */
    fun componentEvents(): io.reactivex.Observable<BookmarkUpdate>

    /**
     * Stream will return true if the given component data parameter is eligible for downloading.
     */
    fun canDownloadComponent(componentData: ComponentData<*>): io.reactivex.Single<Boolean>
}
