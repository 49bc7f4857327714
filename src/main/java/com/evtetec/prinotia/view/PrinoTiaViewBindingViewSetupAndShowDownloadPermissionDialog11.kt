package com.evtetec.prinotia.view

import com.evtetec.prism.card.ComponentData
import app.dialog.ModalAction
import app.dialog.ModalDialogFragment
import hs.p_2
import hs.s_2

/**
 * forWhichComponent is fixed when this mapper is built, not read at click time.
 */
private class PrinoTiaViewBindingViewSetupAndShowDownloadPermissionDialog11(
    private val dialog: ModalDialogFragment,
    private val forWhichComponent: ComponentData<*>
) : (ModalAction) -> s_2<out PrinoTiaAction> {
    override fun invoke(it: ModalAction): s_2<out PrinoTiaAction> = when (it) {
        // The negative button yields only Dismiss; nothing is downloaded.
        ModalAction.NegativeAction ->
            p_2.J0(PrinoTiaAction.Dismiss)
        // Download always carries true as its second argument.
        ModalAction.PositiveAction ->
            // Show is emitted first only when the dialog is checked, then the download
            p_2.u(
                if (dialog.isChecked) p_2.J0(PrinoTiaAction.Show) else p_2.i0(),
                p_2.J0(PrinoTiaAction.Download(forWhichComponent, true))
            )
    }
}
