/*
 * Lists the states a download can be in, plus error and unknown.
 */
package com.evtetec.magazinefeed.viewmodel.model

/**
 * Enumeration for download state
 */
enum class DownloadState {
    CAN_BE_DOWNLOADED,
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_COMPLETE,
    DOWNLOAD_DELETING,
    ERROR,
    UNKNOWN
}
