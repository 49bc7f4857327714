/*
 * Holds feed display options: a settings flag, the content group style and an app bar mode that
 * defaults to HIDE_TOOLBAR.
 */
package com.evtetec.contentfeed.interfaces

import com.evtetec.prism.card.GroupStyle

data class ContentFeedConfiguration(
    val settingsEnabled: Boolean,
    val contentStyle: GroupStyle,
    val appBarState: AppBarState = AppBarState.HIDE_TOOLBAR
) {
    enum class AppBarState {
        HIDE_TOOLBAR, SHOW_TOOLBAR, APPBAR_GONE
    }
}
