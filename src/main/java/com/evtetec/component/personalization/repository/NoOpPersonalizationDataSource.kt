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
    override fun addComponent(componentData: ComponentData<*>): hs.a_2 = Empty.completable()

    override fun canDownloadComponent(componentData: ComponentData<*>): hs.w_2<Boolean> = Empty.single()

    override fun removeComponent(componentData: ComponentData<*>): hs.a_2 = Empty.completable()

    override fun componentEvents(): hs.p_2<BookmarkUpdate> = Empty.observable()
}
