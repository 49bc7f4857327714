/*
 * Pairs a content id with a parent id that may be null.
 */
package com.evtetec.model.core

data class ContentIdentifier(
    val id: String,
    val parentId: String?,
)
