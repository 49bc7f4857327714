/*
 * Holds one license entry; every field may be null or absent.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpdxLicense(
    val identifier: String?,
    val name: String?,
    val url: String?
)
