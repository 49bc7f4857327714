/*
 * Describes one component replacement: the id of the item to replace, its new detail and a replay
 * flag.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.BaseComponentDetail

sealed class ComponentUpdate(
    open val id: String,
    private val replay: Boolean
) {
    data class UpdateComponent(
        override val id: String,
        val data: BaseComponentDetail,
        val replay: Boolean = false
    ) : ComponentUpdate(id, replay)
}
