/*
 * Pairs a type string with a PullQuote payload as a Component<PullQuote>.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class PullQuoteComponent(
    override val type: String,
    override val data: PullQuote
) : Component<PullQuote>
