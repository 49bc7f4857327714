package com.evtetec.garrazo.viewmodel

import com.evtetec.model.core.NavigationTarget
import com.evtetec.mvi.ViewState

/**
 * ViewState object based on MVI architecture.
 *
 * @param title string title of card or null
 * @param dataSource contains information for loading the items
 * @param loadError Controls display of the error state
 * @param loading Controls display of loading state
 */
data class GarrazoViewState(
    val title: String? = null,
    val dataSource: NavigationTarget? = null,
    val loadError: Boolean = false,
    val loading: Boolean = true
) : ViewState
