package searchhost

import com.evtetec.cuento.entity.search.view.SearchIntent
import com.evtetec.mvi.AndroidMviViewModel
import common.TelemetryTracker

/**
 * Wiring only: intents go to resultFactory, then to viewStateFactory and sideEffectFactory,
 * starting from defaultViewState.
 */
class SearchHostViewModel(
    resultFactory: SearchHostResultFactory,
    viewStateFactory: SearchHostViewStateFactory,
    sideEffectFactory: SearchHostSideEffectFactory,
    defaultViewState: SearchHostViewState,
    onError: (Throwable) -> Unit,
    breadCrumber: TelemetryTracker
) : AndroidMviViewModel<SearchIntent, SearchHostResult, SearchHostViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    onError,
    breadCrumber
)
