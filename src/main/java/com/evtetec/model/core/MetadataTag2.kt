/*
 * Holds a tag's optional action, category and title and compares tags by value across all three,
 * though only the title is readable from outside.
 */
package com.evtetec.model.core

class MetadataTag(
    private val tagAction: TagAction?,
    private val category: String?,
    val title: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataTag) return false

        if (tagAction != other.tagAction) return false
        if (category != other.category) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so a tag with every field null hashes to 0.
        var result = tagAction?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MetadataTag(tagAction=$tagAction, category=$category, title=$title)"
    }
}
