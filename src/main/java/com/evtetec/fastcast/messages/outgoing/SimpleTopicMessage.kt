/*
 * Outgoing message naming a topic, a session and an operation; all three are required and
 * non-null.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal open class SimpleTopicMessage(
    @Json(name = "tc") val topic: String,
    @Json(name = "sid") val sessionId: String,
    @Json(name = "op") val operation: Operation
)
