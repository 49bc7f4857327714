/*
 * Maps any throwable to a DownloadStopError action for the constructor's id and drops the error's
 * details.
 */
package com.evtetec.library.torsarex.viewmodel

internal class PrintIssueDownloadStopErrorMapper(
    private val id: String
) : (Throwable) -> LibraryAction {
    override fun invoke(it: Throwable): LibraryAction {
        return LibraryAction.DownloadStopError(id)
    }
}
