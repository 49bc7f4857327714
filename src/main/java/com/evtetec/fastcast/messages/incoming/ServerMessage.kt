/*
 * Holds one decoded server message under short JSON keys; only the operation is required, and
 * every other field may be absent or null.
 */
package com.evtetec.fastcast.messages.incoming

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServerMessage(
    @Json(name = "op") val operation: Operation,
    @Json(name = "rc") val responseCode: Int?,
    @Json(name = "sid") val sessionId: String?,
    @Json(name = "mid") val messageId: Long?,
    @Json(name = "tc") val topic: String?,
    @Json(name = "pl") val payload: String?
)
