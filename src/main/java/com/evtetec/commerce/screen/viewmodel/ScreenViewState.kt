/*
 * Holds the screen state the view renders; filteredItems derives what is actually shown for the
 * selected toggle key.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.mvi.ViewState
import com.evtetec.prism.card.ComponentData

data class ScreenViewState(
    val id: String,
    val items: List<ComponentData.StandardData<out BaseComponentDetail>> = emptyList(),
    val toggleOptionSelected: String? = null,
    val backgroundImage: BackgroundImage? = null,
    val dismissible: Boolean = false
) : ViewState {

    /**
     * Recomputed lazily on each access: top-level items hidden by the key are dropped, and card
     * sections among the rest are filtered recursively, e.g. with key "a" an item tied to "b"
     * disappears.
     */
    val filteredItems: Sequence<ComponentData.StandardData<BaseComponentDetail>>
        get() = items.asSequence()
            .filter { it.detail.isToggleVisible(toggleOptionSelected) }
            .map {
                it.detail.filterGroupedItems(toggleOptionSelected)
                    .let { ComponentData.StandardData(it) }
            }

}
