/*
 * Holds a name and url pair; either may be null or absent.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownLicenses(
    val name: String?,
    val url: String?
)
