/*
 * One-off effects for the host activity: finish it, or refresh one page.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.SideEffect

sealed class HostActivityEffect : SideEffect {
    object Finish : HostActivityEffect()
    data class RefreshPage(val pageId: String) : HostActivityEffect()
}
