/*
 * Derives an optional one-off effect from a host action and from the page list before and after
 * reduction; only Ready yields one.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.SideEffectMapper
import viewstate.SettingsViewState

class HostActivityEffectReducer :
    SideEffectMapper<HostActivityAction, SettingsViewState> {

    override fun createSideEffect(
        result: HostActivityAction,
        currentViewState: SettingsViewState,
        nextViewState: SettingsViewState
    ): HostActivityEffect? {
        return when {
            // With one page, Ready leaves the list alone, so the activity finishes; with more
            // pages, a shrinking list makes the new last page refresh.
            result != HostActivityAction.Ready -> null
            // Only one page remaining in list
            currentViewState.elements.size == 1 -> HostActivityEffect.Finish
            // Pages were removed from list, refresh the new last page
            currentViewState.elements.size >
                nextViewState.elements.size -> HostActivityEffect.RefreshPage(
                nextViewState.elements.last())
            else -> null
        }
    }
}
