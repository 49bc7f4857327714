/*
 * Cleanup result for a Compose disposable effect: dispose ends the Rx subscription and dismisses
 * the dialog fragment, if there is one, through dismissIfVisible.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.DialogFragment
import com.evtetec.prinotia.view.dismissIfVisible
import io.reactivex.disposables.Disposable

internal class OptionMenuEffect(
    private val disposable: Disposable,
    private val fragment: DialogFragment?
) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
        fragment?.dismissIfVisible()
    }
}
