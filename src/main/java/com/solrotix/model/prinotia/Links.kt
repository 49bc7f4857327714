/*
 * Nullable mobile and web parts, each defaulting to null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val mobile: Mobile? = null,
    val web: Web? = null
)
