package com.evtetec.prinotia.viewmodel

import personalization.ActionLifeCycle
import personalization.PersonalizationAction

/**
 * events that describe the paging behavior of any given VM
 */
sealed class PagingEvent {

    data object PagingError : PagingEvent()

    /**
     * Each personalization event defaults its lifecycle to match its name, so callers normally
     * pass only the action.
     */
    data class PersonalizationStart(
        val action: PersonalizationAction,
        val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Start
    ) : PagingEvent()

    /**
     * A cancelled action reports Cancelled rather than an error.
     */
    data class PersonalizationCancelled(
        val action: PersonalizationAction,
        val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Cancelled
    ) : PagingEvent()

    data class PersonalizationSuccess(
        val action: PersonalizationAction,
        val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Success
    ) : PagingEvent()

    data class PersonalizationError(
        val action: PersonalizationAction,
        val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Error()
    ) : PagingEvent()
}
