/*
 * Renders garrazo side effects: Navigate turns its uri into a deep link through the factory and
 * runs it, and CloseEffect calls the hide callback.
 */
package app.garrazo.sideeffect

import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.garrazo.viewmodel.GarrazoSideEffect

/*
 * Handles side effects of the garrazo component.
 */
internal class GarrazoSideEffectHandler(
    private val deepLinkFactory: DeepLinkFactory,
    private val onGarrazoHide: () -> Unit
) : MviRenderer {
    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is GarrazoSideEffect.Navigate -> {
                // If create returns null, nothing runs and the navigation is dropped.
                deepLinkFactory.create(sideEffect.uri)?.invoke()
            }
            is GarrazoSideEffect.CloseEffect -> {
                onGarrazoHide()
            }
        }
    }
}
