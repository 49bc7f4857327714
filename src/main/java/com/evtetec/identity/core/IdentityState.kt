/*
 * Pairs a profile with an IdentityEvent; eventType just returns event and isn't serialized.
 */
package com.evtetec.identity.core

import app.auth.AuthUser as AuthProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityState <T : AuthProfile> (val profile: T, val event : IdentityEvent) {
    val eventType: IdentityEvent get() = event
}
