package com.evtetec.fennodex.viewmodel

import app.bradaro.model.OverflowItem

/**
 * View state for the Overflow Dialog that holds current [dialogState] and available [issueOverflowItems] for
 * the dialog.
 */
data class OverflowDialog(
    val dialogState: OverflowDialogState = OverflowDialogState.STATE_HIDE,
    val issueOverflowItems: List<OverflowItem> = emptyList()
)
