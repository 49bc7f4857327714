package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import share.Share

/**
 * Creates the composables and header data used by an entity layout.
 */
interface SectionComposableFactory {

    /** Creates the header composable. */
    fun headerComposable(onClick: () -> Unit): @Composable () -> Unit

    /** Creates a composable for the given personalization. */
    fun personalizedComposable(
        personalization: BookmarkPersonalization,
        onClick: () -> Unit
    ): @Composable () -> Unit

    /** Creates the footer composable. */
    fun footerComposable(onClick: () -> Unit): @Composable () -> Unit

    /** Creates the actions composable. */
    fun actionComposable(onClick: () -> Unit): @Composable () -> Unit

    /**
     * @param header component data holding the header data model
     * @return share action for the header
     */
    fun headerViewModel(header: ComponentData<*>?): Share?

    /**
     * Indicates if the header is collapsible.
     */
    fun isCollapsible(): Boolean

    /**
     * Column count to use for the sections.
     */
    fun columnCount(): Int
}
