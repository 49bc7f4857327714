package player.events

import com.evtetec.telx.TelxEvent

/**
 * The outcome of a playback access (authorization) flow: how the viewer was authorized.
 */
data class AuthorizationDetails(
    val signpostId: String,
    val authenticationType: String,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null
) : TelxEvent
