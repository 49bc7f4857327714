package com.evtetec.fennodex.viewmodel

/**
 * Separate from com.evtetec.model.core.DownloadState, which the mappers in this package take as
 * input.
 */
enum class DownloadState {
  CAN_BE_DOWNLOADED,
  DOWNLOAD_IN_PROGRESS,
  DOWNLOAD_COMPLETE,
  DOWNLOAD_REMOVING,
  ERROR
}
