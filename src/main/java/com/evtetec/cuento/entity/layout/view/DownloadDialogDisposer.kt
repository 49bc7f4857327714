/*
 * Dismisses the fragment's dialog when the owning disposable effect leaves composition; does
 * nothing if no dialog exists.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.DisposableEffectResult
import app.dialog.ModalDialogFragment

class DownloadDialogDisposer(
    private val dialogFragment: ModalDialogFragment,
) : DisposableEffectResult {
    override fun dispose() {
        dialogFragment.dialog?.dismiss()
    }
}
