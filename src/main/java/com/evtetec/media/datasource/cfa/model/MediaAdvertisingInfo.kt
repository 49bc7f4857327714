/*
 * Two optional string maps, base and custom, that both default to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAdvertisingInfo(val base: Map<String, String>? = null, val custom: Map<String, String>? = null)
