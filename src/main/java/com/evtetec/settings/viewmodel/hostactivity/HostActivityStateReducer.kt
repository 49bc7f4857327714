/*
 * Keeps the host activity's list of page ids: Initialize resets it, LoadPage adds one, Ready drops
 * from it when more than one remains, and RefreshToken keeps it.
 */
package com.evtetec.settings.viewmodel.hostactivity

import app.collections3.ElementList
import com.evtetec.mvi.Reducer
import viewstate.SettingsViewState

class HostActivityStateReducer : Reducer<HostActivityAction, SettingsViewState> {
    override fun reduce(
        currentViewState: SettingsViewState,
        result: HostActivityAction
    ): SettingsViewState {
        // Initialize discards earlier pages, leaving only the loaded settings' layout id.
        return when (result) {
            is HostActivityAction.Initialize -> SettingsViewState(
                ElementList(
                    listOf(
                        result.settingsResponse.layout.id,
                    )
                )
            )

            is HostActivityAction.LoadPage -> SettingsViewState(
                currentViewState.elements + result.pageId
            )

            HostActivityAction.Ready -> {
                // A single page is kept as is, so the effect reducer sees size one and finishes
                // the activity.
                if (currentViewState.elements.size > 1) {
                    currentViewState.copy(
                        elements = currentViewState.elements.drop()
                    )
                } else {
                    currentViewState
                }
            }

            HostActivityAction.RefreshToken -> currentViewState
        }
    }
}
