/*
 * Combines bookmark, download, progress, hide-progress and permission states in one data class
 * that implements all five matching interfaces. Each with-method returns a copy with one field
 * replaced and leaves the original unchanged.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.personalization.Personalization.State
import app.permission.IssuePermission

/**
 * Every field defaults to a new State.Empty, so IssuePersonalization() makes isPermissionEmpty
 * true. Empty is a plain class compared by identity, so two default instances are not equal.
 */
data class IssuePersonalization(
    override val bookmarkState: State<Boolean> = State.Empty(),
    override val downloadState: State<DownloadState> = State.Empty(),
    override val progressState: State<ProgressValue> = State.Empty(),
    override val hideProgressState: State<Boolean> = State.Empty(),
    override val permissionState: State<IssuePermission> = State.Empty()
) : BookmarkPersonalization,
    ProgressPersonalization,
    HideProgressPersonalization,
    DownloadPersonalization,
    PermissionPersonalization {

    /**
     * The declared return type is the narrow interface, so chaining a different with-method needs
     * a cast back to IssuePersonalization.
     */
    override fun withProgressState(value: State<ProgressValue>): ProgressPersonalization =
        copy(progressState = value)

    override fun withPermissionState(value: State<IssuePermission>): PermissionPersonalization =
        copy(permissionState = value)

    override fun withBookmarkState(value: State<Boolean>): BookmarkPersonalization =
        copy(bookmarkState = value)

    override fun withDownloadState(value: State<DownloadState>): DownloadPersonalization =
        copy(downloadState = value)

    override fun withHideProgressState(value: State<Boolean>): HideProgressPersonalization =
        copy(hideProgressState = value)
}
