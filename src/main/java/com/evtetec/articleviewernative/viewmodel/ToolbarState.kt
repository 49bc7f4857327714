/*
 * Toolbar state for one article; defaults mean not bookmarked, idle, downloadable and entitled
 * actions hidden.
 */
package com.evtetec.articleviewernative.viewmodel

data class ToolbarState(
    val articleId: String,
    val bookmarkState: BookmarkState = BookmarkState.NOT_BOOKMARKED,
    val bookmarkProcessingState: BookmarkProcessingState = BookmarkProcessingState.NONE,
    val downloadState: DownloadState = DownloadState.CAN_BE_DOWNLOADED,
    val showEntitledActions: Boolean = false,
)
