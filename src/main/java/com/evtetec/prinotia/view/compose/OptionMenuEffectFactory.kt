/*
 * Builds the disposable-effect result for an option menu state. Each of the four listed states
 * renders its menu through the view and yields a fragment and a subscription, which
 * OptionMenuEffect later tears down together.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.prinotia.viewmodel.OptionMenuState
import io.reactivex.disposables.Disposables

internal class OptionMenuEffectFactory(
    private val optionMenuState: OptionMenuState,
    private val view: PrinoTiaComposeView,
    private val configuration: FeedConfiguration
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(@Suppress("UNUSED_PARAMETER") disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Any other state renders nothing and yields a null fragment and an empty Disposable, so
        // dispose has no subscription to end and no dialog to dismiss.
        val (fragment, disposable) = when (optionMenuState) {
            OptionMenuState.Filter -> view.RenderFilterMenu(configuration)
            OptionMenuState.Sort -> view.RenderSortMenu(configuration)
            OptionMenuState.View -> view.RenderViewMenu(configuration)
            OptionMenuState.DisplayOption -> view.RenderDisplayOptionMenu(configuration)
            else -> null to Disposables.empty()
        }
        return OptionMenuEffect(disposable = disposable, fragment = fragment)
    }
}
