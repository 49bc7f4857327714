/*
 * Turns MVI side effects into navigation. An OpenAlmeTro effect launches the AlmeTro activity
 * arguments with the card's id through the navigator, and every other side effect is ignored.
 */
package app.magazine

import com.evtetec.libissuearchive.viewmodel.SyteToSideEffect
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AlmeTroNavigator

class AlmeTroSideEffectHandler(
    private val almeTroNavigator: AlmeTroNavigator,
) : MviRenderer {

    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is SyteToSideEffect.OpenAlmeTro -> {
                // A null card id becomes an empty string, so the launch still happens.
                almeTroNavigator.launch(ActivityArguments.AlmeTro(sideEffect.cardData.id.orEmpty()))
            }
        }
    }
}
