/*
 * Adds a ProgressValue wrapped in State, replaced through withProgressState, which
 * IssuePersonalization implements by copying.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.personalization.Personalization.State

interface ProgressPersonalization : Personalization {
    val progressState: State<ProgressValue>
    fun withProgressState(value: State<ProgressValue>): ProgressPersonalization
}
