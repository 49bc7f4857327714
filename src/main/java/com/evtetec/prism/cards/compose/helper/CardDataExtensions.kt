/*
 * Builds display strings for card tags by dropping blank entries and joining the rest with a
 * bullet separator. Condensed, enhanced and regular cards share one join for detail tags, and
 * regular and enhanced cards share one for metadata tags.
 */
package com.evtetec.prism.cards.compose.helper

import com.evtetec.model.core.MetadataTag
import com.evtetec.prism.card.ComponentDetail

val ComponentDetail.CardDetail.CondensedCard.delimitedDetailTags: String
    get() {
        return generateDelimitedTags(" • ", detailTags)
    }

val ComponentDetail.CardDetail.EnhancedCard.delimitedDetailTags: String
    get() {
        return generateDelimitedTags(" • ", detailTags)
    }

val ComponentDetail.CardDetail.RegularCard.delimitedDetailTags: String
    get() {
        return generateDelimitedTags(" • ", detailTags)
    }

val ComponentDetail.CardDetail.RegularCard.delimitedMetaDataTags: String
    get() {
        return generateDelimitedMetadataTags(" • ", metadataTags)
    }

val ComponentDetail.CardDetail.EnhancedCard.delimitedMetaDataTags: String
    get() {
        return generateDelimitedMetadataTags(" • ", metadataTags)
    }

/**
 * Blank or whitespace-only tags are dropped before joining, so no doubled separators appear. For
 * example, ["A", " ", "B"] gives "A • B" with the bullet delimiter, and an empty or all-blank list
 * gives an empty string.
 */
fun generateDelimitedTags(
    delimiter: String,
    tags: List<String>,
): String {
    return tags.asSequence()
        .filter { tag ->
            tag.isNotBlank()
        }
        .toList()
        .joinToString(separator = delimiter)
}

/**
 * Tags whose title is null or blank are skipped, and only the title text is joined.
 */
fun generateDelimitedMetadataTags(
    delimiter: String,
    tags: List<MetadataTag>,
): String {
    return tags.asSequence()
        .filter { tag ->
            !tag.title.isNullOrBlank()
        }
        .map {
            // Titles that reach here are non-null and non-blank, so joinToString never writes
            // "null".
            it.title
        }
        .joinToString(separator = delimiter)
}
