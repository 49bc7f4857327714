/*
 * Reduces each result into the next view state. Loaded data replaces the whole state. Error, empty
 * and reinitialize results change only the display mode, and scroll-state results change only the
 * scroll position. Retry and navigation results leave the state untouched.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

class BrowseLandingViewStateFactory : Reducer<BrowseLandingResult, BrowseLandingViewState> {
    private fun toViewState(result: BrowseLandingResult.LoadContent) : BrowseLandingViewState {
        // Builds a new state from the defaults, so every load resets the saved scroll state to
        // null.
        return BrowseLandingViewState(linkedMapOf<String?, ComponentData<out ComponentDetail>>().let { acc ->
            result.data.forEach {
                // A repeated id overwrites the earlier card but keeps its first position. For
                // example, ids a, b, a give the cards a (third item) and b. All null ids share one
                // entry.
                acc[it.detail.id] = it
            }
            acc
        }, content = BrowseLandingContent.Content)
    }

    // Wraps the current content, never nesting one Reinitialize inside another.
    private fun reinitialize(currentViewState: BrowseLandingViewState): BrowseLandingViewState {
        // For example, Content becomes Reinitialize(Content), and reinitializing again still gives
        // Reinitialize(Content).
        return currentViewState.copy(content = BrowseLandingContent.Reinitialize(currentViewState.content.let {
            if (it is BrowseLandingContent.Reinitialize) {
                it.previous
            } else {
                it
            }
        }))
    }

    override fun reduce(
        currentViewState: BrowseLandingViewState,
        result: BrowseLandingResult
    ): BrowseLandingViewState {
        return when (result) {
            is BrowseLandingResult.LoadContent -> {
                toViewState(result)
            }
            BrowseLandingResult.ErrorOccurred -> {
                currentViewState.copy(content = BrowseLandingContent.Loading)
            }
            BrowseLandingResult.ShowEmpty -> {
                currentViewState.copy(content = BrowseLandingContent.Empty)
            }
            BrowseLandingResult.Retry -> {
                currentViewState
            }
            BrowseLandingResult.Reinitialize -> {
                reinitialize(currentViewState)
            }
            is BrowseLandingResult.SaveScrollState -> {
                currentViewState.copy(scrollState = result.scrollState)
            }
            is BrowseLandingResult.NavigateToEntity -> {
                currentViewState
            }
        }
    }
}
