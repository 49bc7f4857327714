package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

/**
 * The "scm" entry of a licence record: where the library's source is kept.
 */
@JsonClass(generateAdapter = true)
data class SourceConfigManagement(
    val url: String
)
