/*
 * Holds authorization result details; every field defaults to null, so an empty payload can be
 * built with no arguments.
 */
package payload

import app.feed.source.AuthProvider
import app.feed.source.AuthenticatedProvider

data class AuthorizationPayload
(
    val authenticationType: AuthProvider? = null,
    val authenticatedProvider: AuthenticatedProvider? = null,
    val authenticatedIdentity: String? = null,
    val userInfo: Map<Any, Any>? = null
)
