/*
 * Results consumed by the screen's reducer and side-effect mapper: a no-op, a navigation event,
 * the initial screen payload and a single component replacement.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData

sealed class ScreenResult : MviResult {
    object NoOp : ScreenResult()

    data class Event(
        val event: ScreenNavigation
    ) : ScreenResult()

    /**
     * Full initial payload; the reducer builds a fresh state from it and ignores the previous one.
     */
    data class Initialize(
        val id: String,
        val items: List<ComponentData.StandardData<BaseComponentDetail>>,
        val backgroundImage: BackgroundImage?,
        val defaultToggleOption: String?,
        val dismissible: Boolean,
        val pageName: String?
    ) : ScreenResult()

    data class ScreenComponentUpdateResult(
        val update: ComponentUpdate.UpdateComponent
    ) : ScreenResult()
}
