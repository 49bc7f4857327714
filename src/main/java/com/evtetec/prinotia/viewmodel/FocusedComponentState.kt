package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData

/**
 * At most one component can be focused at a time.
 */
sealed class FocusedComponentState {
    data object None: FocusedComponentState()                      // no item is currently focused
    data class Focused(val componentData: ComponentData<*>): FocusedComponentState() // a item is currently focused
}
