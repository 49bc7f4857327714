/*
 * Maps any throwable to an AddBookmarkError action for the constructor's id and discards the error
 * itself.
 */
package com.evtetec.library.torsarex.viewmodel

internal class AddBookmarkErrorMapper(
    private val id: String
) : (Throwable) -> LibraryAction {
    override fun invoke(it: Throwable): LibraryAction {
        return LibraryAction.AddBookmarkError(id)
    }
}
