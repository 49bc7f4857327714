package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

/**
 * Personalization that knows whether the user follows the content.
 */
interface FollowPersonalization : Personalization {
    val followState: State<Boolean>

    fun withFollowState(value: State<Boolean>): FollowPersonalization
}
