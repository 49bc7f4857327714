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
    fun addComponent(componentData: ComponentData<*>): hs.a_2

    /**
     * Adds [ComponentData] to be removed.
     *
     * Returns RxJava Completable.
     */
    fun removeComponent(componentData: ComponentData<*>): hs.a_2

    /**
     * Returns an RxJava Observable that pushes over the stored component updates.
     *
     */
    fun componentEvents(): hs.p_2<BookmarkUpdate>

    /**
     * Stream will return true if the given component data parameter is eligible for downloading.
     */
    fun canDownloadComponent(componentData: ComponentData<*>): hs.w_2<Boolean>
}
