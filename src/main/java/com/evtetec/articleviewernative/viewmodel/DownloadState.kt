/*
 * Download lifecycle states, including removal in progress and an error state.
 */
package com.evtetec.articleviewernative.viewmodel

enum class DownloadState {
    CAN_BE_DOWNLOADED,
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_COMPLETE,
    DOWNLOAD_REMOVING,
    ERROR
}
