/*
 * Download lifecycle values stored in the view state through withDownloadState transitions.
 */
package com.evtetec.libmagazinedetails.viewmodel.model

enum class DownloadState {
    CAN_BE_DOWNLOADED, DOWNLOAD_IN_PROGRESS, DOWNLOAD_COMPLETE, DOWNLOAD_DELETING, ERROR;
}
