/*
 * Groups the settings flag, the content group style and the app bar state, and the app bar state
 * is HIDE_TOOLBAR when it is left out.
 */
package com.evtetec.prinotia.interfaces

import com.evtetec.prism.card.GroupStyle

data class PrinoTiaConfiguration(
 val settingsEnabled: Boolean,
 val contentStyle: GroupStyle,
 val appBarState: AppBarState = AppBarState.HIDE_TOOLBAR
) {
    enum class AppBarState {
        HIDE_TOOLBAR,
        SHOW_TOOLBAR,
        APPBAR_GONE
    }
}
