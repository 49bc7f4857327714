/*
 * Holds a network's optional id, type and name, each defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaNetwork(
        val id: String? = null,
        val type: String? = null,
        val name: String? = null
)
