/*
 * Holds a network's optional id, type and name, each null when absent.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaNetwork(
        val id: String? = null,
        val type: String? = null,
        val name: String? = null
)
