/*
 * Holds the tab list, the selected tab index and the popup state.
 */
package com.evtetec.activity.home.viewmodel

import app.tabs.TabItem
import com.evtetec.mvi.ViewState

data class HomeViewState(
    val tabs: List<TabItem> = emptyList(),
    val selectedTabIndex: Int,
    val popupViewState: HomeState = HomeState.Hide
) : ViewState
