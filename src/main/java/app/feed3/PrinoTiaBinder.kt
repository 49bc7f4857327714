/*
 * Binder contract: bind sets up a feed binding's views, and buildUiState turns a PrinoTia view
 * state into an action.
 */
package app.feed3

import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import databinding.ComponentFeedBinding

interface PrinoTiaBinder {
    fun bind(binding: ComponentFeedBinding)
    fun buildUiState(viewState: PrinoTiaViewState): PrinoTiaAction
}
