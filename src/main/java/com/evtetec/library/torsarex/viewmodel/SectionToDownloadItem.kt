/*
 * Converts a PrintIssue2 into a DownloadItem by calling the sectionToContent extension function.
 */
package com.evtetec.library.torsarex.viewmodel

import app.issue.PrintIssue2
import download.DownloadItem
import content2.sectionToContent

internal object SectionToDownloadItem : (PrintIssue2) -> DownloadItem {
    override fun invoke(it: PrintIssue2): DownloadItem = it.sectionToContent()
}
