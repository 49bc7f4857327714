package com.evtetec.prinotia.view.compose

import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prism.cards.compose.ui.lists.ListScroller

// Scrolls the list to the focused component, then reports it to the view.
private suspend fun PrinoTiaComposeView.focusFocusedComponent(state: ListScroller, focusedComponentIndex: Int) {
    state.animateScrollToItem(focusedComponentIndex)
    // Back is produced only after the suspending scroll call returns.
    produceIntent(PrinoTiaAction.Back)
}
