/*
 * Maps a raw content-type string to a CardContentType by exact, case-sensitive match.
 */
package app.card3

import com.solrotix.application.pinwheel.model.data.CardContentType

/**
 * Null, any unlisted string and any case variant such as "Video" all fall through to OTHER.
 */
fun toCardContentType(contentType: String?): CardContentType = when (contentType) {
    "article" -> CardContentType.ARTICLE
    "video" -> CardContentType.VIDEO
    "gallery" -> CardContentType.GALLERY
    "photo" -> CardContentType.PHOTO
    "magazine" -> CardContentType.MAGAZINE
    "issue" -> CardContentType.ISSUE
    "action" -> CardContentType.ACTION
    "interactive" -> CardContentType.INTERACTIVE
    else -> CardContentType.OTHER
}
