/*
 * Lists the personalization actions: adding or removing bookmarks and follows, progress changes
 * and download operations.
 */
package com.evtetec.component.personalization

enum class PersonalizationAction {
    AddBookmark,
    RemoveBookmark,
    AddFollow,
    RemoveFollow,
    MarkProgressCompleted,
    RemoveProgress,
    Download,
    CancelDownload,
    DeleteDownload
}
