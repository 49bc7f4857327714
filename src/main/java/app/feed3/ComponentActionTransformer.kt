/*
 * Contract for mapping a component action to another one, given the current PrinoTia view state.
 */
package app.feed3

import app.card2.ComponentAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState

interface ComponentActionTransformer {

    fun transformAction(componentAction: ComponentAction, viewState: PrinoTiaViewState): ComponentAction
}
