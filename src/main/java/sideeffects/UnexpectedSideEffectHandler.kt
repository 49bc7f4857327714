/*
 * Renderer that rejects every side effect it receives.
 */
package sideeffects

import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect

class UnexpectedSideEffectHandler : MviRenderer {
    override fun render(sideEffect: SideEffect) {
        // check(false) always throws IllegalStateException with this message.
        check(false) { "Unexpected side effect: $sideEffect." }
    }
}
