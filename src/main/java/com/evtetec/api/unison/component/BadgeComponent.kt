/*
 * Pairs a BadgeComponentModel payload with a type string, implementing Component for badges.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class BadgeComponent(
    override val type: String,
    override val data: BadgeComponentModel,
) : Component<BadgeComponentModel>
