/*
 * On any error, returns ShowOverflowMenu for the constructor's id with its flag set to false.
 */
package com.evtetec.library.torsarex.viewmodel

internal class ShowOverflowMenuErrorMapper(
    private val id: String
) : (Throwable) -> LibraryAction {
    override fun invoke(it: Throwable): LibraryAction {
        return LibraryAction.ShowOverflowMenu(id, false)
    }
}
