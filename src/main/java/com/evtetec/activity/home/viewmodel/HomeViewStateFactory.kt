/*
 * Reduces each result into the next home view state, then emits that state to the telemetry
 * context builder before returning it.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.mvi.Reducer
import telemetry.HomeContextBuilder

class HomeViewStateFactory(private val builder: HomeContextBuilder) : Reducer<HomeResult, HomeViewState> {
    override fun reduce(currentViewState: HomeViewState, result: HomeResult): HomeViewState {
        // Select uses indexOf on the current tabs, so a tab that is not in the list sets the index
        // to -1.
        val newState: HomeViewState = when (result) {
            is HomeResult.Initialize -> initializeState(result)
            // Only the popup state changes, and the tabs and selection are kept.
            HomeResult.PopupShown -> currentViewState.copy(popupViewState = HomeState.Hide)
            is HomeResult.DeepLink -> selectTab(currentViewState, result.tabName)

            is HomeResult.Select -> currentViewState.copy(selectedTabIndex = currentViewState.tabs.indexOf(result.tab))
            is HomeResult.Reset -> if (currentViewState.selectedTabIndex > 0) {
                // Already on index 0, the state is returned unchanged. That is also the case where
                // HomeSideEffectFactory emits ScrollToTop.
                currentViewState.copy(selectedTabIndex = 0)
            } else currentViewState

            is HomeResult.Back -> currentViewState
        }

        // Runs for every result, including Back and an unchanged Reset, so the builder can receive
        // equal states repeatedly.
        builder.emit(newState)
        return newState
    }

    /**
     * Builds a fresh state instead of copying the current one, so the tab list and index are
     * replaced entirely and the popup state is Hide.
     */
    private fun initializeState(result: HomeResult.Initialize): HomeViewState = HomeViewState(
        tabs = result.tabs,
        selectedTabIndex = result.tabIndex,
        popupViewState = HomeState.Hide
    )

    private fun selectTab(currentViewState: HomeViewState, tabName: String): HomeViewState {
        // Labels are matched case-insensitively, and an unknown name keeps the state. For example,
        // with tabs [Home, Search], "SEARCH" selects 1 and "Profile" changes nothing.
        val index = currentViewState.tabs.indexOfFirst { it.label.equals(tabName, true) }
        return when {
            index >= 0 -> currentViewState.copy(selectedTabIndex = index)
            else -> currentViewState
        }
    }
}
