/*
 * Intents the view menu handles: loading option states, cancelling the dialog, and applying a
 * chosen option.
 */
package com.evtetec.viewMenu.view

import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.mvi.MviIntent

sealed class ViewMenuIntent : MviIntent {
    data class LoadViewOptions(val viewOptions: List<ViewOptionSelectionState>) :
        ViewMenuIntent()

    object DialogCancelled : ViewMenuIntent()

    data class ApplyViewOption(val viewOption: ViewOption.Option) : ViewMenuIntent()
}
