package com.evtetec.library.torsarex.view

import com.evtetec.library.enums.OverflowEvent

/**
 * When connected to upstream Overflow events this returns a [Logout][LibraryViewAction.Logout] regardless of the
 * [OverflowEvent] delivered.
 */
internal object OverflowEventToLogout : (OverflowEvent) -> LibraryViewAction {
    override fun invoke(overflowEvent: OverflowEvent): LibraryViewAction {
        // The event value is ignored, so every overflow event, including RESET, leads to logout.
        return LibraryViewAction.Logout
    }
}
