/*
 * Adds an enabled flag wrapped in State, which isEnabledEmpty checks for State.Empty.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface EnabledPersonalization : Personalization {
    val enabled: State<Boolean>
    fun withEnabled(value: State<Boolean>): EnabledPersonalization
}
