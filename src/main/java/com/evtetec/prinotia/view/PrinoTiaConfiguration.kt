package com.evtetec.prinotia.view

import android.graphics.drawable.Drawable

/**
 * How a feed screen is presented. Without an explicit appBarState, the toolbar starts hidden.
 * themeConfiguration is the dark-theme override handed to the application theme; null follows the
 * system setting.
 */
data class PrinoTiaConfiguration(
    val appBarState: AppBarState = AppBarState.HIDE_TOOLBAR,
    val pullToRefreshEnabled: Boolean = true,
    val displayTitle: Boolean = true,
    val themeConfiguration: Boolean? = null,
    val scrollToTopOnContentRefresh: Boolean = false,
    val animateScrollToTop: Boolean = true,
    val emptyState: EmptyState = EmptyState()
) {
    enum class AppBarState {
        HIDE_TOOLBAR,
        SHOW_TOOLBAR,
        APPBAR_GONE
    }

    /**
     * What an empty feed shows. A null title falls back to the default empty-feed title.
     */
    data class EmptyState(
        val icon: Drawable? = null,
        val title: String? = null,
        val description: String? = null,
        val showActionBar: Boolean = false
    )
}
