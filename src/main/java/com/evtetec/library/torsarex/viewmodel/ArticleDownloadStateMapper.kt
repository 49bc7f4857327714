/*
 * Wraps each DownloadState it receives in a Download action, together with the id and content type
 * fixed at construction.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content5.Identifiable
import com.evtetec.model.core.DownloadState

internal class ArticleDownloadStateMapper(
    private val id: String,
    private val contentType: Identifiable
) : (DownloadState) -> LibraryAction {
    override fun invoke(it: DownloadState): LibraryAction {
        return LibraryAction.Download(id, contentType, it)
    }
}
