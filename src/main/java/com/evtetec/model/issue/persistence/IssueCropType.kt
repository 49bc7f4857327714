/*
 * Marks whether a stored issue crop belongs to the thumbnail or to the cover image.
 */
package com.evtetec.model.issue.persistence

enum class IssueCropType {
    COVER_IMAGE, THUMBNAIL
}
