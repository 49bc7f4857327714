package com.evtetec.library.torsarex.view

import com.evtetec.library.enums.OverflowEvent

/**
 * When connected to Upstream Overflow events, returns [Back][LibraryViewAction.Back] if `RESET` is delivered,
 * otherwise it returns [Retry][LibraryViewAction.Retry].
 */
internal object OverflowEventToBackOrRetry : (OverflowEvent) -> LibraryViewAction {
    /**
     * Any event other than RESET, including values later added to OverflowEvent, falls through to
     * Retry.
     */
    override fun invoke(overflowEvent: OverflowEvent): LibraryViewAction {
        return if (overflowEvent == OverflowEvent.RESET) LibraryViewAction.Back else LibraryViewAction.Retry
    }
}
