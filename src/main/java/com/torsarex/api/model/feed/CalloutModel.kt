/*
 * Holds an optional callout style and title, both defaulting to null.
 */
package com.torsarex.api.model.feed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CalloutModel(
        var style: Style? = null,
        var title: String? = null
) {
    enum class Style {
        date, large, small
    }
}
