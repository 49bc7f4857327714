/*
 * Lists feed display styles; @Json maps hyphenated JSON names such as "small-card" onto underscore
 * constants.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.Json

enum class Display {
    hero,
    @Json(name = "hero-top-scroll")
    hero_top_scroll,
    @Json(name = "small-card")
    small_card,
    @Json(name = "large-card")
    large_card,
    @Json(name = "full-card")
    full_card
}
