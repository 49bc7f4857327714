/*
 * Resolves raw content to a model class by first turning its type string into a CardContentType
 * through contentTypeFor and then picking the matching class. toContentRef pairs that class with
 * the content's id to form an entity reference.
 */
package com.evtetec.cuento.cfa.mapping

import article.model.Article2
import model.blog.Blog as Blog2
import model.blog.BlogEntry as BlogEntry2
import app.card2.contentTypeFor
import com.evtetec.api.unison.raw.Content
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Item
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.prism.card.CardContentType
import app.media.Video as Video2
import app.readinglist.ReadingListEntity
import series.SeriesEntity

fun Content.toContentClass(): Class<out Identifiable>? {
    val contentType = contentTypeFor(type)
    // Any card content type not listed here yields null, and toContentRef then returns a null
    // reference instead of building one.
    return when (contentType) {
        CardContentType.ARTICLE -> Article2::class.java
        CardContentType.GALLERY -> ImageGallery::class.java
        CardContentType.PHOTO -> com.evtetec.model.core.Photo2::class.java
        CardContentType.SEARCH_RESULT -> SearchResultsContent::class.java
        CardContentType.SEARCH_SUGGESTION -> SearchSuggestionContent::class.java
        CardContentType.VIDEO -> Video2::class.java
        CardContentType.READING_LIST -> ReadingListEntity::class.java
        CardContentType.SERIES -> SeriesEntity::class.java
        // Interest tags map to the generic Item class rather than a dedicated type.
        CardContentType.INTEREST_TAG -> Item::class.java
        CardContentType.BLOG -> Blog2::class.java
        CardContentType.BLOG_ENTRY -> BlogEntry2::class.java
        else -> null
    }
}

fun Content.toContentRef(): EntityRef<*>? = this.toContentClass()?.let {
    EntityRef.EntityReference(it, id)
}
