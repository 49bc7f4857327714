/*
 * Display modes of the browse landing screen; Reinitialize keeps the mode that was showing before.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

sealed class BrowseLandingContent {
    object Loading : BrowseLandingContent()
    object Empty : BrowseLandingContent()
    object Content : BrowseLandingContent()
    data class Reinitialize(val previous: BrowseLandingContent) : BrowseLandingContent()
}
