package telemetry

import com.evtetec.activity.home.viewmodel.HomeViewState

/**
 * Holds the home screen's state for its telemetry context; every reduced state is emitted here.
 */
class HomeContextBuilder {

    var viewState: HomeViewState? = null
        private set

    fun emit(viewState: HomeViewState) {
        this.viewState = viewState
    }
}
