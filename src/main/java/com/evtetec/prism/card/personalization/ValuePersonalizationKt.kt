/*
 * True only when the receiver is a ValuePersonalization whose value is State.Empty.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

val Personalization.isValueEmpty: Boolean
    get() = this is ValuePersonalization && value is State.Empty<*>
