/*
 * Holds the screen state as a feed configuration plus one content variant: idle, loaded or error.
 * The loaded variant bundles the screen's sub-states, from feed and focus to menus, dialogs, toast
 * and pending component updates, so changing any one of them means copying the whole
 * ContentLoaded.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.IssueCrop as FastcastEvent
import com.evtetec.mvi.ViewState
import com.evtetec.prism.card.ComponentData
import card.overflow.ContentAction

data class PrinoTiaViewState(
    val configuration: FeedConfiguration,
    val variant: ContentState,
) : ViewState {
    sealed class ContentState {
        /**
         * ContentIdle is a plain object, not a data object, so its toString gives no readable
         * name.
         */
        object ContentIdle : ContentState()

        /**
         * Only the last three option, confirmation and permission fields have defaults, so every
         * other field must be given when building ContentLoaded.
         */
        data class ContentLoaded(
            val title: String?,
            val leadComponent: ComponentData<*>?,
            val feed: FeedState,
            val focusedComponent: FocusedComponentState,
            val lastUpdateTime: Long,
            val toast: PagingEvent?,
            val overflowMenuState: OverflowMenuState,
            val downloadDialogState: DownloadDialogState,
            val optionMenuState: OptionMenuState = OptionMenuState.Hidden,
            val newUpdatesNotificationState: NewUpdatesState,
            val activeComponentUpdates: Set<FastcastEvent>,
            val contentAction: ContentAction? = null,
            val permissionDialogState: PermissionDialogState = PermissionDialogState.DISMISSED,
        ) : ContentState()

        /**
         * ContentError carries only the error source, so the title, feed and other loaded fields
         * are not kept in this state.
         */
        data class ContentError(val source: ErrorSource) : ContentState()
    }
}
