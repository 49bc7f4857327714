/*
 * Lists the actions fed into the home pipeline. HomeResultFactory turns each one into a matching
 * HomeResult.
 */
package com.evtetec.activity.home.view

import app.tabs.TabItem
import com.evtetec.mvi.MviIntent

sealed class HomeIntent : MviIntent {
    /**
     * Both fields are optional. A null tabName selects the first tab, and the popup survives only
     * while the shown flag is unset.
     */
    data class Initialize(val tabName: String? = null, val popupView: PopupView? = null) : HomeIntent()
    data class DeepLink(val tabName: String) : HomeIntent()
    data class Select(val tab: TabItem) : HomeIntent()
    object Reset : HomeIntent()
    object Back : HomeIntent()
    object ShowPopup : HomeIntent()
}
