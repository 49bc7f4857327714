package com.evtetec.prinotia.view

/**
 * Event that triggers a refresh of the component feed view.
 *
 * @property scrollToTop Whether the view should scroll to the top. Defaults to `false`.
 */
data class RefreshTriggerEvent(
    val scrollToTop: Boolean = false
)
