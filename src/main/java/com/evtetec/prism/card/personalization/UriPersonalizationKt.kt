/*
 * True only when the receiver is a UriPersonalization whose uri is State.Empty.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

val Personalization.isUriEmpty: Boolean
    get() = this is UriPersonalization && uri is State.Empty<*>
