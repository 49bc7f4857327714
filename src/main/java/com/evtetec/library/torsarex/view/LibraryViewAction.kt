/*
 * Defines the closed set of intents the library screen can emit, each an MviIntent. Actions
 * without data are singleton objects compared by identity. Actions with data are data classes, so
 * two intents with equal fields are equal. Being sealed, a when over it can be exhaustive without
 * an else branch.
 */
package com.evtetec.library.torsarex.view

import app.content5.ContentItem
import app.content5.Identifiable
import app.page.Page2
import com.evtetec.mvi.MviIntent

sealed class LibraryViewAction : MviIntent {
    object Back : LibraryViewAction()
    object Close : LibraryViewAction()
    object Login : LibraryViewAction()
    object Logout : LibraryViewAction()
    object Open : LibraryViewAction()
    object Reload : LibraryViewAction()
    object Dismiss : LibraryViewAction()
    object OpenSearch : LibraryViewAction()
    object ClearSearch : LibraryViewAction()
    object ExpandFilters : LibraryViewAction()
    object Refresh : LibraryViewAction()
    object Retry : LibraryViewAction()
    object ExitScreen : LibraryViewAction()

    data class LaunchLibraryItem(val data: ContentItem) : LibraryViewAction()
    /**
     * The pair is nullable, and when present its state is narrowed to ListLoaded, so only a loaded
     * list can be passed.
     */
    data class BookmarksChanged(val page: Pair<Page2, Page2.ListState.ListLoaded>?) : LibraryViewAction()
    data class Share(val url: String?, val title: String) : LibraryViewAction()
    /**
     * Unlike BookmarksChanged, the paired state here may be any Page2.ListState, not only a loaded
     * one.
     */
    data class ApplySortOption(val page: Pair<Page2, Page2.ListState>, val sortItem: ContentItem) : LibraryViewAction()
    data class AddFilter(val contentType: Identifiable) : LibraryViewAction()
    data class RemoveFilter(val contentType: Identifiable) : LibraryViewAction()
    /**
     * Of the id-based actions, only Download carries an extra flag, for overriding mobile data
     * settings.
     */
    data class Download(val id: String, val contentType: Identifiable, val ignoreMobileDataSettings: Boolean) : LibraryViewAction()
    data class StopDownload(val id: String, val contentType: Identifiable) : LibraryViewAction()
    data class ShowOverflowMenu(val id: String, val contentType: Identifiable) : LibraryViewAction()
    data class RemoveDownload(val id: String, val contentType: Identifiable) : LibraryViewAction()
    data class AddBookmark(val id: String, val contentType: Identifiable) : LibraryViewAction()
    data class RemoveBookmark(val id: String, val contentType: Identifiable) : LibraryViewAction()
}
