/*
 * Turns a modal dialog action into the actions to emit for one component: negative gives only
 * Dismiss, positive gives Download with true, preceded by Show when the dialog is checked.
 */
package com.evtetec.prinotia.view

import com.evtetec.prism.card.ComponentData
import app.dialog.ModalAction
import app.dialog.ModalDialogFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * The checked state is read each time a positive action arrives, not when this mapper is built.
 */
private class PrinoTiaViewBindingViewSetupAndShowDownloadPermissionDialog11(
    private val dialog: ModalDialogFragment,
    private val forWhichComponent: ComponentData<*>
) : (ModalAction) -> ObservableSource<out PrinoTiaAction> {
    override fun invoke(it: ModalAction): ObservableSource<out PrinoTiaAction> = when (it) {
        ModalAction.NegativeAction ->
            Observable.just(PrinoTiaAction.Dismiss)
        ModalAction.PositiveAction ->
            // Show is emitted first only when the dialog is checked, then the download
            Observable.concat(
                if (dialog.isChecked) Observable.just(PrinoTiaAction.Show) else Observable.empty(),
                Observable.just(PrinoTiaAction.Download(forWhichComponent, true))
            )
    }
}
