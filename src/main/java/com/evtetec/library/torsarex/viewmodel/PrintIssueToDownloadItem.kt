/*
 * Converts a print issue into a DownloadItem by calling the toIssueContent extension.
 */
package com.evtetec.library.torsarex.viewmodel

import app.issue.Issue2
import download.DownloadItem
import content2.toIssueContent

internal object PrintIssueToDownloadItem : (Issue2) -> DownloadItem {
    override fun invoke(it: Issue2) = it.toIssueContent()
}
