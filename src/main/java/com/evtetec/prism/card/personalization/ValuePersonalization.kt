/*
 * Adds an untyped State<Any> value, which isValueEmpty checks for State.Empty.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface ValuePersonalization : Personalization {
    val value: State<Any>
    fun withValue(value: State<Any>): ValuePersonalization
}
