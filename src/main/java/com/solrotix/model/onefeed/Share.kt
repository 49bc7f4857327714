/*
 * Share text pair and link; strings default to empty, link to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Share(
    val description: String? = "",
    val headline: String? = "",
    val link: Link? = null
)
