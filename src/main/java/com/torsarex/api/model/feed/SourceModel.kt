/*
 * Holds one feed Source plus the inherited id, mapped to JSON by SourceModelJsonAdapter.
 */
package com.torsarex.api.model.feed

import com.torsarex.api.model.IdResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceModel(val source: Source) : IdResponse()
