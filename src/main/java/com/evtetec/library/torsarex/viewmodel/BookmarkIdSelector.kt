/*
 * Returns a DownloadItem's id, typed as a nullable String.
 */
package com.evtetec.library.torsarex.viewmodel

import download.DownloadItem

internal object BookmarkIdSelector : (DownloadItem) -> String? {
    override fun invoke(it: DownloadItem) = it.id

}
