/*
 * Results that the host activity processor emits and its reducers consume; two are singletons, and
 * the others carry settings or a page id.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.MviResult
import app.settings2.SettingsData

sealed class HostActivityAction : MviResult {
    object Ready : HostActivityAction()
    data class Initialize(val settingsResponse: SettingsData) : HostActivityAction()
    data class LoadPage(val pageId: String) : HostActivityAction()
    object RefreshToken : HostActivityAction()
}
