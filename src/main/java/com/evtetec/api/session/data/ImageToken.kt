package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

/**
 * The token that unlocks protected images, as the image token endpoint returns it.
 */
@JsonClass(generateAdapter = true)
public data class ImageToken(
  public val token: String,
)
