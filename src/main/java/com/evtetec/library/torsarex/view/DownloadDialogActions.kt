/*
 * Turns the download dialog's button presses into a stream of library view actions. The positive
 * button emits Open when the dialog's checkbox is checked, followed by a Download built from the
 * id and content type held in the Show destination. The negative button emits only Refresh.
 */
package com.evtetec.library.torsarex.view

import com.evtetec.library.torsarex.view.LibraryViewAction.Download
import com.evtetec.library.torsarex.view.LibraryViewAction.Open
import com.evtetec.library.torsarex.view.LibraryViewAction.Refresh
import com.evtetec.library.torsarex.viewmodel.LibraryDestination
import app.dialog.ModalAction
import app.dialog.ModalAction.NegativeAction
import app.dialog.ModalAction.PositiveAction
import app.dialog.ModalDialogFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Maps the download dialog's modal actions to library view actions.
 */
internal class DownloadDialogActions internal constructor(
        private val dialog: ModalDialogFragment, private val downloadDialogState: LibraryDestination.Show)
    : (ModalAction) -> ObservableSource<out LibraryViewAction> {

    override fun invoke(modalEvent: ModalAction): ObservableSource<out LibraryViewAction> {
        return when (modalEvent) {
            PositiveAction -> {
                // concat subscribes to its sources in order, so when checked Open always comes
                // before Download; when unchecked the empty source adds nothing and only Download
                // is emitted.
                Observable.concat(
                        if (dialog.isChecked) {
                            Observable.just(Open)
                        } else {
                            Observable.empty<LibraryViewAction>()
                        },
                        Observable.just(
                                Download(downloadDialogState.id, downloadDialogState.contentType, true)))
            }
            // Dismissing with the negative button starts no download.
            NegativeAction -> Observable.just(Refresh)
        }
    }
}
