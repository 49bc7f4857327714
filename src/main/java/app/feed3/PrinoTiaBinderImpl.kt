/*
 * Puts the feed binding into its error display and builds a Retry action from the view state's
 * configuration. The action carries the layout section plus the applied filters, sort option and
 * view options.
 */
package app.feed3

import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show2
import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.viewMenu.service.toAppliedViewOptions
import databinding.ComponentFeedBinding
import sorting.toSortOption

class PrinoTiaBinderImpl() : PrinoTiaBinder {

    override fun bind(binding: ComponentFeedBinding) {
        with(binding) {
            contentProgressBar.setGone()
            pagingProgressBar.setGone()
            groupContent.setGone()
            loadingLayout.root.setGone()
            prinoTiaRecyclerView.setGone()

            // This runs after both progress bars, the content group, the loading layout and the
            // list are hidden, so it is the only one of these views left visible.
            errorLayout.show2()
        }
    }

    /**
     * Each filter, sort and view-option state is converted to its applied form, so the retry
     * carries the same settings as the current configuration.
     */
    override fun buildUiState(viewState: PrinoTiaViewState): PrinoTiaAction {
        return PrinoTiaAction.Retry(
            layoutSection = viewState.configuration.layoutSection,
            filters = viewState.configuration.filterOptionsState.toAppliedFilters(),
            sortOption = viewState.configuration.sortOptionsState.toSortOption(),
            viewOptions = viewState.configuration.viewOptionsState.toAppliedViewOptions()
        )
    }
}
