package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

/**
 * A personalization that contains a Boolean indicating the visibility of a component
 *
 * **Project:** Prism
 */
interface VisiblePersonalization : Personalization {
    /**
     * Only State.Value carries the Boolean; Empty, Initial and Updating hold no visibility yet.
     */
    val visible: State<Boolean>
    fun withVisible(value: State<Boolean>): VisiblePersonalization
}
