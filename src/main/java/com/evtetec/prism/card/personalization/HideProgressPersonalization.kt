/*
 * Adds a Boolean hide-progress flag wrapped in State, replaced through withHideProgressState,
 * which IssuePersonalization implements by copying.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface HideProgressPersonalization : Personalization {
    val hideProgressState: State<Boolean>
    fun withHideProgressState(value: State<Boolean>): HideProgressPersonalization
}
