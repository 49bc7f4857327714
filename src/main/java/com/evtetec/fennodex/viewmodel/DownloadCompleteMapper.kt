/*
 * Gives true only for COMPLETE_SUCCESS of the core DownloadState; every other state gives false.
 */
package com.evtetec.fennodex.viewmodel

internal object DownloadCompleteMapper : Function1<com.evtetec.model.core.DownloadState, Boolean> {

  override fun invoke(p1: com.evtetec.model.core.DownloadState) =
      p1 == com.evtetec.model.core.DownloadState.COMPLETE_SUCCESS
}
