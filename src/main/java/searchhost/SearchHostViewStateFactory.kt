package searchhost

import com.evtetec.mvi.Reducer

class SearchHostViewStateFactory : Reducer<SearchHostResult, SearchHostViewState> {
    override fun reduce(currentViewState: SearchHostViewState, result: SearchHostResult): SearchHostViewState =
        currentViewState.copy(query = result.query)
}
