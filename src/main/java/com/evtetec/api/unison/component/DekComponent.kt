/*
 * Pairs a required type string with a Dek payload as a Component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class DekComponent(
    override val type: String,
    override val data: Dek,
) : Component<Dek>
