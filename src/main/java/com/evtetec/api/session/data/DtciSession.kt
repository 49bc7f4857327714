package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

/**
 * A session the session service created or registered: its token.
 */
@JsonClass(generateAdapter = true)
data class DtciSession(
    val token: String
)
