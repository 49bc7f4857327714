/*
 * Holds a single optional link target read from JSON.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Web(
        val href: String? = null
)
