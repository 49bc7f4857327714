/*
 * Concatenates the article items, then the issue items, into one list and keeps any duplicates.
 */
package com.evtetec.library.torsarex.viewmodel

import download.DownloadItem

internal object DownloadItemsMerger : (List<DownloadItem>, List<DownloadItem>) -> List<DownloadItem> {
    override fun invoke(
        articles: List<DownloadItem>,
        issues: List<DownloadItem>
    ) = articles + issues
}
