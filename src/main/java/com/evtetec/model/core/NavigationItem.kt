package com.evtetec.model.core

import com.evtetec.model.core.EntityRef.EntityReference

/**
 * A change in the download queue, for the item that entity refers to.
 */
sealed class NavigationItem {
    abstract val entity: EntityReference<*>

    data class Added(override val entity: EntityReference<*>) : NavigationItem()

    data class Removed(override val entity: EntityReference<*>) : NavigationItem()

    data class Cancelled(override val entity: EntityReference<*>) : NavigationItem()
}
