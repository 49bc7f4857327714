/*
 * Turns a failed bookmark removal into an action. An HTTP 404 found as the cause yields
 * RemoveBookmark, and anything else yields RemoveBookmarkError.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content5.Identifiable
import retrofit2.HttpException

internal class RemoveBookmarkErrorMapper(
    private val id: String,
    private val contentType: Identifiable
) : (Throwable) -> LibraryAction {
    override fun invoke(cause: Throwable): LibraryAction {
        // Only the throwable's cause is checked, so an HttpException thrown directly, or a null
        // cause, ends in RemoveBookmarkError.
        val error = cause.cause as? HttpException
        return when {
            error?.code() == 404 -> {
                LibraryAction.RemoveBookmark(id, contentType)
            }
            else -> {
                LibraryAction.RemoveBookmarkError(id)
            }
        }
    }
}
