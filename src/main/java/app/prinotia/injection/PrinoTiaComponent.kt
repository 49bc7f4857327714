package app.prinotia.injection

import com.evtetec.prinotia.PrinoTiaComponents
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.dependencyinjection.MviComponent
import app.event.EventFilter

/**
 * Component to be implemented by the dependency injection library.
 *
 * @see PrinoTiaModule
 */
abstract class PrinoTiaComponent :
    MviComponent<PrinoTiaAction, PrinoTiaViewState>() {

    /**
     * Creates the [PrinoTiaComponent]
     */
    interface PrinoTiaComponentBuilder {

        /**
         * Creates the [PrinoTiaComponent]
         *
         * @param prinoTia boot straps dependency injection with feed configuration.
         */
        fun create(prinoTia: PrinoTiaComponents): PrinoTiaComponent
    }

    /**
     * Provides specialized feed-only implementation of [EventFilter]
     */
    abstract val feedDelegate: EventFilter
}
