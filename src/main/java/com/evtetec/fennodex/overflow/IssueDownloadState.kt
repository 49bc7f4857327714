/*
 * Tracks whether an issue is stored locally, absent, or still downloading.
 */
package com.evtetec.fennodex.overflow

enum class IssueDownloadState {
    NOT_DOWNLOADED,
    DOWNLOADED,
    DOWNLOAD_IN_PROGRESS
}
