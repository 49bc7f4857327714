/*
 * Extension reporting whether a Personalization's enabled state is still State.Empty; any type
 * that is not an EnabledPersonalization gives false.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

val Personalization.isEnabledEmpty: Boolean
    get() = this is EnabledPersonalization && enabled is State.Empty<*>
