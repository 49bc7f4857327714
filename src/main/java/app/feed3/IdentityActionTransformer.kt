/*
 * Pass-through ComponentActionTransformer. The view state is never read, and no new action is
 * built.
 */
package app.feed3

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState

/**
 * Returns every component action unchanged.
 */
class IdentityActionTransformer : ComponentActionTransformer {
    override fun transformAction(
        componentAction: ComponentAction,
        viewState: PrinoTiaViewState
    ): ComponentAction = componentAction
}
