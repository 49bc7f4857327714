/*
 * Lists the results that HomeResultFactory emits. HomeViewStateFactory reduces them into
 * HomeViewState, and HomeSideEffectFactory maps some of them to side effects.
 */
package com.evtetec.activity.home.viewmodel

import app.tabs.TabItem
import com.evtetec.activity.home.view.PopupView
import com.evtetec.mvi.MviResult

sealed class HomeResult : MviResult {
    data class Initialize(val tabs: List<TabItem>, val tabIndex: Int, val popupView: PopupView? = null) : HomeResult()
    data class DeepLink(val tabName: String) : HomeResult()
    data class Select(val tab: TabItem) : HomeResult()
    object Reset : HomeResult()
    object Back : HomeResult()
    object PopupShown: HomeResult()
}
