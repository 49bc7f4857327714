/*
 * Marks a styled run of text by its start offset, length, style and url.
 */
package com.evtetec.model.core

@Suppress("unused")
data class CaptionSpan(
    val start: Int,
    val length: Int,
    val style: TextFormat,
    val url: String = "",
)
