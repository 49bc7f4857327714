package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

/**
 * Where a panel sits on a print page: its size and its top left corner.
 */
@JsonClass(generateAdapter = true)
data class Rectangle(
    val size: Size,
    val topLeft: TopLeft
)
