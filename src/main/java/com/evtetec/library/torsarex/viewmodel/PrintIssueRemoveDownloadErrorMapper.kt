/*
 * Maps any throwable to a RemoveDownloadError action for the constructor's id and drops the
 * error's details.
 */
package com.evtetec.library.torsarex.viewmodel

internal class PrintIssueRemoveDownloadErrorMapper(
    private val id: String
) : (Throwable) -> LibraryAction {
    override fun invoke(it: Throwable): LibraryAction {
        return LibraryAction.RemoveDownloadError(id)
    }
}
