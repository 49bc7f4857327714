/*
 * Error callback that ignores the throwable's details and publishes a personalization-failed event
 * for the captured action on the factory's event relay.
 */
package com.evtetec.prinotia.viewmodel

import prinotia.events.PersonalizationFailed
import personalization.PersonalizationAction

internal class PersonalizationUpdateFailureHandler(
    private val factory: PrinoTiaResultFactory,
    private val action: PersonalizationAction
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        factory.eventRelay.accept(PersonalizationFailed(action = action))
    }

}
