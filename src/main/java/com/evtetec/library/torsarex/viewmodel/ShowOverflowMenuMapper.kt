/*
 * Builds a ShowOverflowMenu action for the constructor's id, flagged true only when the print
 * issue has pages, and returns it through justObservable.
 */
package com.evtetec.library.torsarex.viewmodel

import app.issue.PrintIssue2
import com.evtetec.extension.rx.justObservable
import io.reactivex.ObservableSource

internal class ShowOverflowMenuMapper(
    private val id: String
) : (PrintIssue2) -> ObservableSource<out LibraryAction> {
    override fun invoke(it: PrintIssue2): ObservableSource<out LibraryAction> {
        return LibraryAction.ShowOverflowMenu(id, it.pages.isNotEmpty()).justObservable()
    }
}
