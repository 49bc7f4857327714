/*
 * Holds an optional url and type, plus a lazily computed validity flag.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSource(
    val url: String? = null,
    val type: String? = null
) {
    /**
     * True only for a non-empty url and a non-null type, so an empty type still counts as valid.
     */
    val valid: Boolean by lazy {
        url.isNullOrEmpty().not() && type != null
    }
}
