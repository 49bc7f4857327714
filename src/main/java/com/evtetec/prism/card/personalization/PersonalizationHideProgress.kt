/*
 * Helpers for the hide-progress flag: an accessor for the generic transitions and a setter that
 * wraps a plain Boolean.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.accessorOf
import com.evtetec.prism.card.personalization.HideProgressPersonalization as PersonalizationHideProgress

/**
 * Reads hideProgressState and rebuilds through withHideProgressState, so transitions get a new
 * object.
 */
fun hideProgressStateAccessor(): Accessor<PersonalizationHideProgress, Personalization.State<Boolean>> = accessorOf(PersonalizationHideProgress::hideProgressState, PersonalizationHideProgress::withHideProgressState)
fun PersonalizationHideProgress.withHideProgress(value: Boolean): PersonalizationHideProgress = withHideProgressState(Personalization.State.Value(value))
