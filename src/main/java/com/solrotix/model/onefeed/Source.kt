/*
 * Holds one optional href string, null when not given.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
        val href: String? = null
)
