package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.MviResult
import response.SettingsResponse

/**
 * Results reduced into SettingsViewState, whose elements hold the stack of page ids.
 */
internal sealed class HostActivityAction : MviResult {
    object Ready : HostActivityAction()
    data class Initialize(val settingsResponse: SettingsResponse) : HostActivityAction()
    data class LoadPage(val pageId: String) : HostActivityAction()
    object RefreshToken : HostActivityAction()
}
