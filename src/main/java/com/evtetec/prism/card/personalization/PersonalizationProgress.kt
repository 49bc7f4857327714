/*
 * Helpers for the progress state: an accessor used by the generic transitions and a check for an
 * unset value.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.accessorOf
import com.evtetec.prism.card.personalization.ProgressPersonalization as PersonalizationProgress
import com.evtetec.model.core.ProgressValue

/**
 * Lets updatingTransition and rollbackUpdatingTransition reach the progress state.
 */
fun progressStateAccessor(): Accessor<PersonalizationProgress, Personalization.State<ProgressValue>> = accessorOf(PersonalizationProgress::progressState, PersonalizationProgress::withProgressState)
/**
 * False for Value or Updating states, and for personalizations without progress.
 */
val Personalization.isProgressUnset: Boolean
    get() = this is PersonalizationProgress && progressState is Personalization.State.Empty
