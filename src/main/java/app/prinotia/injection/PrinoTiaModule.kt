package app.prinotia.injection

import com.evtetec.prinotia.PrinoTiaComponents
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.mvi.MviViewBinder
import app.event.EventBusSource
import app.event.EventFilter

/**
 * [PrinoTiaComponent::class] localized dependency injection module.
 */
class PrinoTiaModule {

    /**
     * Provide the [MviViewBinder].
     */
    fun provideFeedMviStore(prinoTia: PrinoTiaComponents):
            MviViewBinder<PrinoTiaAction, PrinoTiaViewState> {
        // Each provider here forwards a member of PrinoTiaComponents; the MVI binder is the
        // feed's presenter.
        return prinoTia.presenter
    }

    /**
     * Provides feed specific event delegate.
     */
    fun provideFeedDelegate(prinoTia: PrinoTiaComponents):
            EventFilter {
        // The feed delegate is the system event interceptor, exposed under the EventFilter type.
        return prinoTia.systemEventInterceptor
    }

    /**
     * Provide the [EventBusSource].
     */
    fun provideFeedCallbacks(
        prinoTia: PrinoTiaComponents
    ): EventBusSource = prinoTia.eventRelay

}
